// Stand-in for an event that a subscriber hands to its handlers.
package c.a.c.e;

public class a<T> {
   private final T payload;

   public a(T payload) {
      this.payload = payload;
   }

   public T a() {
      return payload;
   }
}
