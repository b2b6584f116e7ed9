package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

/**
 * The handler kept for one registered origin: the measurement it logs to and the origin's
 * listener.
 */
public abstract class OriginHandler {
   final AppMeasurement appMeasurement;
   final AnalyticsConnectorListener listener;

   /**
    * The constructor is package-private, so only classes in this package can subclass. Neither
    * argument is checked for null.
    */
   OriginHandler(AppMeasurement measurement, AnalyticsConnectorListener listener) {
      this.appMeasurement = measurement;
      this.listener = listener;
   }
}
