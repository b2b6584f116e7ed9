// Stand-in for the app object the analytics connector is built for.
package c.a.c;

public class c_2 {
   private final boolean collectionWired;
   private final boolean collectionDefault;

   public c_2(boolean collectionWired, boolean collectionDefault) {
      this.collectionWired = collectionWired;
      this.collectionDefault = collectionDefault;
   }

   /** Whether data collection is wired to this app. */
   public boolean f() {
      return collectionWired;
   }

   /** The data collection default. */
   public boolean e() {
      return collectionDefault;
   }
}
