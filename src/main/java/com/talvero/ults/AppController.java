package com.talvero.ults;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.ads.MobileAds;
import com.talvero.R;
import com.talvero.core.LanguageConfig;

import java.util.Locale;

public class AppController extends Application {

	/**
	 * Selects which commit call FragmentNavigator uses for its transactions.
	 */
	public static boolean commitImmediately = false;

	/**
	 * Set by BaseActivity: true while an activity of the app is paused.
	 */
	public static boolean isPaused = false;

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
		MobileAds.initialize(appContext, getString(R.string.admob_app_id));
		com.facebook.appevents.AppEventsLogger.activateApp(this);
	}

}
