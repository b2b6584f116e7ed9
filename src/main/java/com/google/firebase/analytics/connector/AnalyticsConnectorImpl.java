/*
 * Gives callers one process-wide AppMeasurement. getInstance builds a single connector lazily
 * under the class lock. For the default app, it also subscribes so that changes to the data
 * collection default switch measurement on that instance. Listeners are registered per origin in a
 * concurrent map: each origin gets at most one handler, and only "fiam" and "crash" produce one.
 * logEvent first swaps a null params bundle for an empty one, then forwards the event to the
 * measurement instance only after the origin check, the event check and the per-origin allowance
 * check all pass.
 */
package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.*;
import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
   /**
    * Holds the single connector and is never replaced once set, so later getInstance calls return
    * it and ignore their own app, context and subscriber arguments.
    */
   private static volatile AnalyticsConnector c;
   private final AppMeasurement a;
   /**
    * Maps each origin to its handler and is written only by registerAnalyticsConnectorListener;
    * being a ConcurrentHashMap, it can be read and written from several threads without external
    * locking.
    */
   final Map<String, OriginHandler> b;

   private AnalyticsConnectorImpl(AppMeasurement appMeasurement) {
      Preconditions.checkNotNull(appMeasurement);
      this.a = appMeasurement;
      this.b = new ConcurrentHashMap();
   }

   public static AnalyticsConnector getInstance(FirebaseApp app, Context context, Subscriber subscriber) {
      Preconditions.checkNotNull(app);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(subscriber);
      Preconditions.checkNotNull(context.getApplicationContext());
      // Double-checked locking on this class; the volatile field lets the unlocked first check see
      // a fully built instance.
      if (c == null) {
         synchronized(AnalyticsConnectorImpl.class) {
            if (c == null) {
               Bundle bundle = new Bundle(1);
               // The bundle gets the data collection default only for the default app; otherwise
               // it is passed on empty.
               if (app.isDefaultApp()) {
                  // Forward changes of the data collection default to the measurement instance
                  subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                     // Runnable::run as the executor runs this handler on whichever thread
                     // publishes the event, and the handler takes the same class lock used during
                     // construction before calling setMeasurementEnabled.
                     boolean enabled = event.getPayload().enabled;
                     synchronized(AnalyticsConnectorImpl.class) {
                        ((AnalyticsConnectorImpl) c).a.setMeasurementEnabled(enabled);
                     }
                  });
                  bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
               }

               // Assigned last, after the subscription is in place, so the volatile write
               // publishes an already constructed connector.
               c = new AnalyticsConnectorImpl(AppMeasurement.getInstance(context, bundle));
            }
         }
      }

      return c;
   }

   private final boolean isRegistered(String origin) {
      boolean registered;
      // An empty origin never counts as registered. Example: after "fiam" is registered, this is
      // true for "fiam" and false for "" and for "crash".
      if (!origin.isEmpty() && this.b.containsKey(origin) && this.b.get(origin) != null) {
         registered = true;
      } else {
         registered = false;
      }

      return registered;
   }

   @Override
   public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
      Preconditions.checkNotNull(listener);
      // Returns null in three cases: an invalid origin, an origin that already has a handler, or
      // any origin other than "fiam" and "crash". Callers must check for null.
      if (!ConnectorChecks.isValidOrigin(origin)) {
         return null;
      } else if (this.isRegistered(origin)) {
         return null;
      } else {
         AppMeasurement measurement = this.a;
         Object handler;
         if ("fiam".equals(origin)) {
            handler = new FiamHandler(measurement, listener);
         } else if ("crash".equals(origin)) {
            handler = new CrashHandler(measurement, listener);
         } else {
            handler = null;
         }

         // The map entry is the only record of the listener; the returned handle is an empty
         // anonymous object with no link back to it.
         if (handler != null) {
            ((Map) this.b).put(origin, handler);
            return new AnalyticsConnectorHandle() {
            };
         } else {
            return null;
         }
      }
   }

   @Override
   public void logEvent(String origin, String name, Bundle params) {
      // A null params becomes an empty Bundle, so the checks and logEventInternal never receive
      // null.
      Bundle eventParams = params;
      if (params == null) {
         eventParams = new Bundle();
      }

      // The checks run in order: origin, then event, then per-origin allowance. Failing any of
      // them drops the event silently, with no error and no return value.
      if (ConnectorChecks.isValidOrigin(origin)) {
         if (ConnectorChecks.isValidEvent(name, eventParams)) {
            if (ConnectorChecks.isAllowedForOrigin(origin, name, eventParams)) {
               this.a.logEventInternal(origin, name, eventParams);
            }
         }
      }
   }
}
