/*
 * Checks that the copied database file is reused while its version stays the same and replaced
 * once its version is raised.
 */
package com.talvero.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talvero.AppTest;
import com.talvero.dao.CategoryRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class DatabaseHelperTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SQLiteDatabase copied() {
        return SQLiteDatabase.openDatabase(context.getDatabasePath("japanese.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void theCopyIsKeptAtItsVersionAndCopiedAgainWhenTheVersionIsRaised() {
        assertEquals(2, new CategoryRepository(context).loadCategories(1).size());
        SQLiteDatabase db = copied();
        // Deleting a category in the copy and then seeing one row shows the repository reopened
        // the same file rather than a fresh copy.
        db.execSQL("DELETE FROM category WHERE id = ?", new Object[] { 1 });
        db.close();
        assertEquals(1, new CategoryRepository(context).loadCategories(1).size());

        db = copied();
        // Raising user_version to 3 makes the next open restore the deleted row, bringing the
        // count back to two categories.
        db.setVersion(3);
        db.close();
        assertEquals(2, new CategoryRepository(context).loadCategories(1).size());
    }
}
