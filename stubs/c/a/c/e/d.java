// Stand-in for the event subscriber: it keeps each handler with its type and executor.
package c.a.c.e;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class d {
   private final List<Object[]> subscriptions = new ArrayList<>();

   public <T> void a(Class<T> type, Executor executor, b<? super T> handler) {
      subscriptions.add(new Object[] { type, executor, handler });
   }
}
