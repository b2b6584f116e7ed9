/*
 * Connects NativeAdFragment's mNativeAdView field to the layout's adView view and clears it again
 * on unbind.
 */
package com.talvero.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talvero.R;

public class NativeAdFragment_ViewBinding implements Unbinder {
  private NativeAdFragment target;

  public NativeAdFragment_ViewBinding(NativeAdFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks this id or the view there is not an AdView.
    target.mNativeAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mNativeAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    NativeAdFragment target = this.target;
    // A repeated call fails here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeAdView = null;
  }
}
