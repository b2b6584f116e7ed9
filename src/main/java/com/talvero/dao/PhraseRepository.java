/*
 * Loads the phrases of one category from the bundled database into Phrase objects, reading columns
 * 0 to 8 of phrase2 by position. Unlike CategoryRepository it does not call createDataBase, so the
 * database file must already be installed at the helper's path before loadPhrases runs.
 */
package com.talvero.dao;

import android.content.Context;
import android.database.Cursor;

import com.talvero.core.DatabaseHelper;
import com.talvero.model.Phrase;

import java.util.ArrayList;

public class PhraseRepository {
    private DatabaseHelper helper;

    public PhraseRepository(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    public ArrayList<Phrase> loadPhrases(int categoryId) {
        ArrayList<Phrase> phrases = new ArrayList<>();
        // openDataBase opens read-write without the create flag, so a missing file fails here
        // instead of yielding an empty list.
        helper.openDataBase();
        Cursor cursor = helper.query("Select * from phrase2 where category_id = ?", new String[]{"" + categoryId});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Phrase phrase = new Phrase();
            phrase.id = cursor.getInt(0);
            phrase.categoryId = cursor.getInt(1);
            phrase.text = cursor.getString(2);
            phrase.reading = cursor.getString(3);
            phrase.meaning = cursor.getString(4);
            phrase.level = cursor.getInt(5);
            phrase.priority = cursor.getInt(6);
            phrase.note = cursor.getString(7);
            phrase.example = cursor.getString(8);
            phrases.add(phrase);
            cursor.moveToNext();
        }
        cursor.close();
        helper.close();
        return phrases;
    }
}
