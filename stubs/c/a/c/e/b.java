// Stand-in for a handler of events of one type.
package c.a.c.e;

public interface b<T> {
   void a(a<T> event);
}
