package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;

/**
 * The handler kept for one registered origin: the measurement it logs to and the origin's
 * listener.
 */
public abstract class a_2 {
   final AppMeasurement a;
   final com.google.firebase.analytics.a.a_2.b_3 b;

   a_2(AppMeasurement measurement, com.google.firebase.analytics.a.a_2.b_3 listener) {
      this.a = measurement;
      this.b = listener;
   }
}
