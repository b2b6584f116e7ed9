/*
 * Shows one ad view: after the base class binds the layout, onViewReady builds a request through
 * the shared ad controller and loads it, and the view is destroyed when the fragment's view goes
 * away.
 */
package com.talvero.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talvero.R;
import com.talvero.core.AdController;

public class NativeAdFragment extends BaseFragment {

    @BindView(R.id.adView)
    AdView mNativeAdView;

    /**
     * Needs an attached context, because getActivity() supplies it to the ad controller.
     */
    private void loadAd() {
        AdRequest adRequest = AdController.getInstance(getActivity()).buildAdRequest();
        mNativeAdView.loadAd(adRequest);
    }

    /**
     * Takes no arguments, so nothing needs to be restored from a bundle when the fragment is
     * recreated.
     */
    public static NativeAdFragment newInstance() {

        return new NativeAdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_native_ad;
    }

    @Override
    public void onViewReady(Bundle bundle) {
        loadAd();
    }

    @Override
    public void onDestroyView() {
        // Before super, which clears the binding.
        mNativeAdView.destroy();
        super.onDestroyView();
    }
}
