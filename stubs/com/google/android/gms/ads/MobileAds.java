// Stand-in for Google Mobile Ads' start-up call: there is no ads SDK to start here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Starts nothing, unlike the real call, which initializes the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
