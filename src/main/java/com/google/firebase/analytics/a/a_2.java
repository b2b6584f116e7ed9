package com.google.firebase.analytics.a;

import android.os.Bundle;

/**
 * The analytics connector: origins register one listener each and log events through it.
 */
public interface a_2 {
   a_3 a(String origin, b_3 listener);

   void a(String origin, String name, Bundle params);

   /**
    * The handle a registration returns.
    */
   interface a_3 {
   }

   /**
    * The listener an origin registers.
    */
   interface b_3 {
   }
}
