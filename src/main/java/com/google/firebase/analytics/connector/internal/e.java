package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;

/**
 * The handler of the "crash" origin.
 */
public class e extends a_2 {
   public e(AppMeasurement measurement, com.google.firebase.analytics.a.a_2.b_3 listener) {
      super(measurement, listener);
   }
}
