// Stand-in for the event that the data collection default changed.
package c.a.c;

public class a_2 {
   public final boolean a;

   public a_2(boolean enabled) {
      this.a = enabled;
   }
}
