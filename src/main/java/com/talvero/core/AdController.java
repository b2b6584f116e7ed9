/*
 * Manages AdMob ads: a banner the caller attaches, and one interstitial created at construction
 * along with an EncryptedPreferences over the app's preference file. reloadInterstitial has to
 * load the interstitial before showInterstitial can display it. showInterstitial spaces shows out
 * using the last show time kept in those preferences.
 */
package com.talvero.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talvero.R;
import com.talvero.ults.EncryptedPreferences;
import com.talvero.ults.Logger;

public class AdController {
	private static AdController instance;
	private AdView adView;
	private InterstitialAd interstitialAd;
	private Context context;
	private AdRequest adRequest;
	private SharedPreferences prefs;
	private boolean adEnabled = false;

	public AdController(Context context) {
		this.context = context;
		init();
	}

	/**
	 * Only the first call's context is used; later calls return the cached instance and ignore
	 * their argument.
	 */
	public static AdController getInstance(Context context) {
		if (instance == null) {
			instance = new AdController(context);
		}
		return instance;
	}

	private void init() {
		prefs = new EncryptedPreferences(context, context.getSharedPreferences(context.getString(R.string.my_prefer_file_name), Context.MODE_PRIVATE));
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getString(R.string.admob_id_intertitial));
	}

	public AdRequest buildAdRequest() {
		adRequest = new AdRequest.Builder().build();
		return adRequest;
	}

	/**
	 * A view that is not an AdView reloads whatever banner was attached earlier instead; with none
	 * attached, nothing loads.
	 */
	public void attachBanner(final View view) {
		if (view instanceof AdView) {
			adView = (AdView) view;
		}
		if (adView != null) {
			adView.loadAd(buildAdRequest());
		}
	}

	public void setAdEnabled(boolean adEnabled) {
		this.adEnabled = adEnabled;
	}

	public InterstitialAd getInterstitialAd() {
		return interstitialAd;
	}

	public boolean getAdEnabled() {
		return adEnabled;
	}

	public void reloadInterstitial() {
		interstitialAd.loadAd(buildAdRequest());
	}

	/**
	 * Shows only if the ad is loaded and either no time is stored (-1) or 180000 ms have passed,
	 * and only a real show updates the stored time; e.g. last show 1000000 and now 1150000 gives
	 * 150000, so it returns false.
	 */
	public boolean showInterstitial() {
		long prefTime = prefs.getLong(context.getString(R.string.my_prefer_ad_time_key), -1);
		long now = System.currentTimeMillis();
		if (prefTime == -1 || now - prefTime >= 180000) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
				prefs.edit().putLong(context.getString(R.string.my_prefer_ad_time_key), now).commit();
				return true;
			} else {
				Logger.logMessage("Interstitial ad was not ready to be shown.");
			}
		}
		return false;
	}
}
