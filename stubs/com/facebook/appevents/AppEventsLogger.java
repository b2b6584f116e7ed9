// Stand-in for the app-events logger: there is no app-events service to report to here.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    /**
     * Does nothing here, unlike the real SDK, which records app activation.
     */
    public static void activateApp(Application application) {
    }
}
