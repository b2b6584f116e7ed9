// Stand-in for the services library's null check.
package com.google.android.gms.common.internal;

public final class p {
   public static <T> T a(T reference) {
      if (reference == null) {
         throw new NullPointerException("null reference");
      }
      return reference;
   }
}
