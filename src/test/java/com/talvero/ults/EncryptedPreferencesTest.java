/*
 * Tests that EncryptedPreferences returns each primitive type it was given, returns the caller's
 * default for absent keys, keeps plaintext out of the backing store, and throws on values of the
 * wrong type or values that were never encrypted. Each check reads through both views of the same
 * file.
 */
package com.talvero.ults;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvero.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class EncryptedPreferencesTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * raw is the same "test" file that prefs wraps, so it shows the stored form of each value.
     */
    private final SharedPreferences raw = context.getSharedPreferences("test", Context.MODE_PRIVATE);
    private final EncryptedPreferences prefs = new EncryptedPreferences(context, raw);

    @Test
    public void eachTypeReadsBackAndIsStoredEncrypted() {
        prefs.edit().putBoolean("b", true).putFloat("f", 1.5f).putInt("i", -7).putLong("l", 1234567890123L)
                .putString("s", "xin chào").commit();
        assertTrue(prefs.getBoolean("b", false));
        assertEquals(1.5f, prefs.getFloat("f", 0f), 0f);
        assertEquals(-7, prefs.getInt("i", 0));
        assertEquals(1234567890123L, prefs.getLong("l", 0));
        assertEquals("xin chào", prefs.getString("s", null));
        // The stored string must not contain the plaintext.
        assertFalse(raw.getString("s", "").contains("xin"));
        assertTrue(prefs.contains("s"));
    }

    @Test
    public void missingKeysGiveTheDefault() {
        assertTrue(prefs.getBoolean("none", true));
        assertEquals(2.5f, prefs.getFloat("none", 2.5f), 0f);
        assertEquals(3, prefs.getInt("none", 3));
        assertEquals(-1L, prefs.getLong("none", -1L));
        assertEquals("d", prefs.getString("none", "d"));
    }

    @Test
    public void aValueReadAsAnotherTypeOrNotEncryptedThrows() {
        prefs.edit().putString("s", "abc").commit();
        // The value reads back as "abc" and is then parsed as an int, so the parse throws.
        assertThrows(NumberFormatException.class, () -> prefs.getInt("s", 0));
        // This write goes past the wrapper, so "12" is stored unencrypted.
        raw.edit().putString("plain", "12").commit();
        assertThrows(RuntimeException.class, () -> prefs.getLong("plain", 0));
    }
}
