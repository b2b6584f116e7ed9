/*
 * Keeps an app-chosen Locale in a static field and forces it onto the application's resources.
 * setLocale, called from AppController.onCreate, stores it, makes it the default Locale and writes
 * it into the resource configuration. applyLocale, called on configuration changes, reapplies it
 * only below API 17.
 */
package com.talvero.ults;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleHelper {

	/**
	 * Apply the custom locale to resources, only if pre-API-17
	 */
	public static void applyLocale(Application context, Configuration configuration) {
		if (currentLocale != null) {

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// A copy is changed so the configuration passed in stays as the system delivered
				// it.
				Configuration newConfig = new Configuration(configuration);
				newConfig.locale = currentLocale;
				Resources orgRes = context.getBaseContext().getResources();
				orgRes.updateConfiguration(newConfig, orgRes.getDisplayMetrics());
			}
		}
	}

	private static Locale currentLocale;

	/**
	 * Set application locale (or language) at runtime.
	 */
	public static void setLocale(Locale locale, Context context) {
		currentLocale = locale;
		if (currentLocale != null) {
			// Change locale
			Locale.setDefault(currentLocale);
			Configuration config = context.getApplicationContext().getResources().getConfiguration();
			config.locale = locale;
			context.getApplicationContext().getResources().updateConfiguration(config,
					context.getResources().getDisplayMetrics());
		}
	}

}
