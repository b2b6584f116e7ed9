// Stand-in for the event subscriber: no events are published here, so a subscription is taken and
// never called.
package c.a.c.e;

import java.util.concurrent.Executor;

public class d {
   public <T> void a(Class<T> type, Executor executor, b<? super T> handler) {
   }
}
