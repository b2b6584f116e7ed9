/*
 * Adds nothing to OriginHandler; its constructor hands the measurement and listener straight to
 * the parent, which keeps them as fields.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

/**
 * The handler of the "crash" origin.
 */
public class CrashHandler extends OriginHandler {
   public CrashHandler(AppMeasurement measurement, AnalyticsConnectorListener listener) {
      super(measurement, listener);
   }
}
