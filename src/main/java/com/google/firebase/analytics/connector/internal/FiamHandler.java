/*
 * Like the crash handler, it adds no state or behaviour; the constructor passes the measurement
 * and listener unchanged to OriginHandler.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

/**
 * The handler of the "fiam" origin.
 */
public class FiamHandler extends OriginHandler {
   public FiamHandler(AppMeasurement measurement, AnalyticsConnectorListener listener) {
      super(measurement, listener);
   }
}
