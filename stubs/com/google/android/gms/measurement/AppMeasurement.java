// Stand-in for the measurement service: one instance a process, which writes each event it is
// given to the log while collection is on, since no measurement server can be reached here.
package com.google.android.gms.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppMeasurement {
   private static AppMeasurement instance;
   private boolean collectionEnabled;

   private AppMeasurement(boolean collectionEnabled) {
      this.collectionEnabled = collectionEnabled;
   }

   public static synchronized AppMeasurement getInstance(Context context, Bundle bundle) {
      if (instance == null) {
         instance = new AppMeasurement(bundle.getBoolean("dataCollectionDefaultEnabled", true));
      }
      return instance;
   }

   public void setMeasurementEnabled(boolean enabled) {
      collectionEnabled = enabled;
   }

   /**
    * Only logs the event, unlike the real service, which records it.
    */
   public void logEventInternal(String origin, String name, Bundle params) {
      if (collectionEnabled) {
         Log.i("AppMeasurement", origin + " " + name + " " + params);
      }
   }
}
