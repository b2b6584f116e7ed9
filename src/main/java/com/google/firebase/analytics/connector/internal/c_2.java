package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;

/**
 * The handler of the "fiam" origin.
 */
public class c_2 extends a_2 {
   public c_2(AppMeasurement measurement, com.google.firebase.analytics.a.a_2.b_3 listener) {
      super(measurement, listener);
   }
}
