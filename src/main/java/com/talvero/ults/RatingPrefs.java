/*
 * Stores a rating flag as text under is_rate in its own preference file, reading 0 until setRating
 * commits another value.
 */
package com.talvero.ults;

import android.content.Context;
import android.content.SharedPreferences;

public class RatingPrefs {

	SharedPreferences prefs;

	public RatingPrefs(Context context) {
		prefs = context.getSharedPreferences("S3DHocTiengVietChuDe_pref_rating",Context.MODE_PRIVATE);
	}

	public String getRating() {
		return prefs.getString("is_rate", "0");
	}

	public void setRating(String value) {
		prefs.edit().putString("is_rate", value).commit();
	}

}
