package com.google.firebase.analytics.connector;

import android.os.Bundle;

/**
 * The analytics connector: origins register one listener each and log events through it.
 */
public interface AnalyticsConnector {
   /**
    * The implementation here returns null, not a handle, for an origin it refuses or already
    * holds.
    */
   AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);

   void logEvent(String origin, String name, Bundle params);

   /**
    * The handle a registration returns.
    */
   interface AnalyticsConnectorHandle {
   }

   /**
    * The listener an origin registers.
    */
   interface AnalyticsConnectorListener {
   }
}
