package com.google.firebase.analytics.a;

import android.os.Bundle;

import c.a.c.c_2;
import c.a.c.e.d;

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
    public void oneInstanceOneListenerPerOriginAndOnlyValidEventsLogged() {
        a_2 connector = b_2.a(new c_2(true, true), RuntimeEnvironment.getApplication(), new d());
        assertSame(connector, b_2.a(new c_2(false, false), RuntimeEnvironment.getApplication(), new d()));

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
    }
}
