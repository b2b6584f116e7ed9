package com.talvero.ults;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.ads.i;
import com.talvero.R;
import com.talvero.core.LanguageConfig;

import java.util.Locale;

public class AppController extends Application {

	/**
	 * Selects which commit call FragmentNavigator uses for its transactions.
	 */
	public static boolean commitImmediately = false;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Reapplies the custom locale, because a configuration change carries the system locale.
		LocaleHelper.applyLocale(this, newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		final Context appContext = getApplicationContext();
		// The locale is set before the ad and other SDKs are initialised.
		LocaleHelper.setLocale(new Locale(LanguageConfig.languageCode), this);
		i.a(appContext, getString(R.string.admob_app_id));
		com.facebook.c0.g.a(this);
	}

}
