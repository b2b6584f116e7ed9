/*
 * Checks that Logger.logMessage logs at debug level under the "Xcite" tag, with the calling place
 * before the message, and that LocaleHelper.setLocale changes both the default locale and the
 * application's resource configuration.
 */
package com.talvero.ults;

import android.util.Log;

import com.talvero.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoggingAndLocaleTest extends AppTest {
    @Test
    public void logMessageLogsAtDebugUnderTheDefaultTagWithThePlace() {
        Logger.logMessage("ad not ready");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Xcite");
        // Takes the newest entry, since earlier logging may use the same tag.
        ShadowLog.LogItem item = logs.get(logs.size() - 1);
        assertEquals(Log.DEBUG, item.type);
        // The expected form is class, dot, method with "()", colon, a line number that may be
        // negative, then a newline and "=> " before the message.
        assertTrue(item.msg.matches("(?s)[\\w.$]+\\.[\\w$<>]+\\(\\):-?\\d+\\n=> ad not ready"));
    }

    @Test
    public void setLocaleMakesItTheDefaultAndTheResources() {
        LocaleHelper.setLocale(new Locale("ja"), RuntimeEnvironment.getApplication());
        assertEquals("ja", Locale.getDefault().getLanguage());
        assertEquals("ja", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
    }
}
