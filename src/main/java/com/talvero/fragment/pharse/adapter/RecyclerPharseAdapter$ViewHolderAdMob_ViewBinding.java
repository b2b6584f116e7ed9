/*
 * Connects the ad row holder to its layout. The constructor finds the native ad view by id in the
 * row view and stores it on the holder, and unbind clears that field.
 */
package com.talvero.fragment.pharse.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.talvero.R;

public class RecyclerPharseAdapter$ViewHolderAdMob_ViewBinding implements Unbinder {
  private RecyclerPharseAdapter.ViewHolderAdMob target;

  public RecyclerPharseAdapter$ViewHolderAdMob_ViewBinding(RecyclerPharseAdapter.ViewHolderAdMob target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no native_AdView or that view is not a
    // NativeExpressAdView, so a wrong layout fails as soon as the holder is built.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.native_AdView, "field 'mAdView'", NativeExpressAdView.class);
  }

  @Override
  public void unbind() {
    RecyclerPharseAdapter.ViewHolderAdMob target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
  }
}
