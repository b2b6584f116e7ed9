package com.google.firebase.analytics.a;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.e;
import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a single process-wide instance built on first call; every later call returns it and
 * ignores its arguments.
 */
public class b_2 implements a_2 {
   private static volatile a_2 c;
   private final AppMeasurement a;
   final Map<String, com.google.firebase.analytics.connector.internal.a_2> b;

   private b_2(AppMeasurement appMeasurement) {
      Preconditions.checkNotNull(appMeasurement);
      this.a = appMeasurement;
      this.b = new ConcurrentHashMap();
   }

   public static a_2 a(FirebaseApp app, Context context, Subscriber subscriber) {
      Preconditions.checkNotNull(app);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(subscriber);
      Preconditions.checkNotNull(context.getApplicationContext());
      // Double-checked locking on b_2.class; the volatile field lets the unlocked first check see
      // a fully built instance.
      if (c == null) {
         synchronized(b_2.class) {
            if (c == null) {
               Bundle bundle = new Bundle(1);
               // The bundle gets the data collection default only when app.isDefaultApp() is true; otherwise
               // it is passed on empty.
               if (app.isDefaultApp()) {
                  // Forward changes of the data collection default to the measurement instance
                  subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                     // The lambda reads c under the same lock that guarded its creation, so it
                     // sees the instance assigned below.
                     boolean enabled = event.getPayload().enabled;
                     synchronized(b_2.class) {
                        ((b_2) c).a.setMeasurementEnabled(enabled);
                     }
                  });
                  bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
               }

               c = new b_2(AppMeasurement.getInstance(context, bundle));
            }
         }
      }

      return c;
   }

   private final boolean a(String origin) {
      boolean registered;
      // Empty origins and keys mapped to null both count as not registered.
      if (!origin.isEmpty() && this.b.containsKey(origin) && this.b.get(origin) != null) {
         registered = true;
      } else {
         registered = false;
      }

      return registered;
   }

   @Override
   public a_2.a_3 a(String origin, a_2.b_3 listener) {
      Preconditions.checkNotNull(listener);
      // Invalid origins and origins that already hold a listener both yield null, so one origin
      // keeps at most one listener.
      if (!com.google.firebase.analytics.connector.internal.d.a(origin)) {
         return null;
      } else if (this.a(origin)) {
         return null;
      } else {
         AppMeasurement measurement = this.a;
         Object handler;
         // Only "fiam" and "crash" get a handler; any other valid origin returns null and nothing
         // is stored.
         if ("fiam".equals(origin)) {
            handler = new com.google.firebase.analytics.connector.internal.c_2(measurement, listener);
         } else if ("crash".equals(origin)) {
            handler = new e(measurement, listener);
         } else {
            handler = null;
         }

         if (handler != null) {
            ((Map) this.b).put(origin, handler);
            return new a_2.a_3() {
            };
         } else {
            return null;
         }
      }
   }

   @Override
   public void a(String origin, String name, Bundle params) {
      // A null params bundle is swapped for an empty one so the checks below never get null.
      Bundle eventParams = params;
      if (params == null) {
         eventParams = new Bundle();
      }

      // The event is logged only if origin, name with params, and the origin/name pair all pass;
      // otherwise it is dropped silently.
      if (com.google.firebase.analytics.connector.internal.d.a(origin)) {
         if (com.google.firebase.analytics.connector.internal.d.a(name, eventParams)) {
            if (com.google.firebase.analytics.connector.internal.d.a(origin, name, eventParams)) {
               this.a.logEventInternal(origin, name, eventParams);
            }
         }
      }
   }
}
