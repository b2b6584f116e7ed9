package com.google.firebase.analytics.a;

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
        a_2 connector = b_2.a(app, context, app.get(Subscriber.class));
        FirebaseApp other = FirebaseApp.initializeApp(context, app.getOptions(), "other");
        assertSame(connector, b_2.a(other, context, other.get(Subscriber.class)));

        a_2.b_3 listener = new a_2.b_3() {
        };
        assertNotNull(connector.a("fiam", listener));
        assertNull(connector.a("fiam", listener));
        assertNotNull(connector.a("crash", listener));
        assertNull(connector.a("crash", listener));
        assertNull(connector.a("other", listener));
        assertNull(connector.a("", listener));

        Bundle params = new Bundle();
        params.putString("campaign", "spring");
        connector.a("fiam", "fiam_impression", params);
        assertEquals(1, events());
        connector.a("fiam", "campaign_shown", null);
        assertEquals(2, events());
        connector.a("Fiam", "campaign_shown", params);
        connector.a("fiam", "9lives", params);
        params.putString("bad key", "x");
        connector.a("fiam", "campaign_shown", params);
        connector.a("crash", "fiam_impression", null);
        assertEquals(2, events());

        // The app's data collection default reaches the measurement through the subscriber.
        app.setDataCollectionDefaultEnabled(false);
        connector.a("fiam", "campaign_shown", null);
        assertEquals(2, events());
        app.setDataCollectionDefaultEnabled(true);
        connector.a("fiam", "campaign_shown", null);
        assertEquals(3, events());
    }
}
