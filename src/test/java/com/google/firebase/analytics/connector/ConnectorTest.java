/*
 * Drives the analytics connector through registration and logging, and counts the log lines
 * Robolectric records under the AppMeasurement tag after each call. It checks that separate
 * Firebase apps share one connector and that fiam and crash can each register once. It also checks
 * that malformed or foreign-prefixed events add nothing, and that turning off the app's collection
 * default stops logging until it is turned back on.
 */
package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.events.Subscriber;
import com.talvero.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ConnectorTest extends AppTest {
    private static int events() {
        return ShadowLog.getLogsForTag("AppMeasurement").size();
    }

    @Test
    public void oneInstanceOneListenerPerOriginAndOnlyValidEventsLoggedWhileCollectionIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseApp app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").build());
        AnalyticsConnector connector = AnalyticsConnectorImpl.getInstance(app, context, app.get(Subscriber.class));
        FirebaseApp other = FirebaseApp.initializeApp(context, app.getOptions(), "other");
        assertSame(connector, AnalyticsConnectorImpl.getInstance(other, context, other.get(Subscriber.class)));

        AnalyticsConnector.AnalyticsConnectorListener listener = new AnalyticsConnector.AnalyticsConnectorListener() {
        };
        assertNotNull(connector.registerAnalyticsConnectorListener("fiam", listener));
        // A second registration for an origin that is already held returns null rather than a new
        // handle.
        assertNull(connector.registerAnalyticsConnectorListener("fiam", listener));
        assertNotNull(connector.registerAnalyticsConnectorListener("crash", listener));
        assertNull(connector.registerAnalyticsConnectorListener("crash", listener));
        assertNull(connector.registerAnalyticsConnectorListener("other", listener));
        assertNull(connector.registerAnalyticsConnectorListener("", listener));

        Bundle params = new Bundle();
        params.putString("campaign", "spring");
        connector.logEvent("fiam", "fiam_impression", params);
        assertEquals(1, events());
        connector.logEvent("fiam", "campaign_shown", null);
        assertEquals(2, events());
        // These are rejected in turn: an upper-case origin, a name starting with a digit, a
        // parameter key containing a space, and crash logging under the fiam_ prefix.
        // isAllowedForOrigin refuses the last because the name neither avoids that prefix nor
        // starts with crash_.
        connector.logEvent("Fiam", "campaign_shown", params);
        connector.logEvent("fiam", "9lives", params);
        // The key goes into the bundle already used above, so this call carries both campaign and
        // the bad key.
        params.putString("bad key", "x");
        connector.logEvent("fiam", "campaign_shown", params);
        connector.logEvent("crash", "fiam_impression", null);
        assertEquals(2, events());

        // The app's data collection default reaches the measurement through the subscriber.
        app.setDataCollectionDefaultEnabled(false);
        connector.logEvent("fiam", "campaign_shown", null);
        assertEquals(2, events());
        app.setDataCollectionDefaultEnabled(true);
        connector.logEvent("fiam", "campaign_shown", null);
        assertEquals(3, events());
    }
}
