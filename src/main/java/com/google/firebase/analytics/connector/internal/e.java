package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;

/**
 * The handler of the "crash" origin.
 */
public class e implements a_2 {
   private final AppMeasurement a;
   private final com.google.firebase.analytics.a.a_2.b_3 b;

   public e(AppMeasurement measurement, com.google.firebase.analytics.a.a_2.b_3 listener) {
      this.a = measurement;
      this.b = listener;
   }
}
