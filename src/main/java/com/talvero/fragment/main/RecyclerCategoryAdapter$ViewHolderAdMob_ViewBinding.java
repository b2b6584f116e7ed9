/*
 * Fills a RecyclerCategoryAdapter.ViewHolderAdMob's mAdView from its row view's native_AdView id
 * and clears it on unbind; the holder's constructor creates this binding.
 */
package com.talvero.fragment.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.talvero.R;

public class RecyclerCategoryAdapter$ViewHolderAdMob_ViewBinding implements Unbinder {
  private RecyclerCategoryAdapter.ViewHolderAdMob target;

  public RecyclerCategoryAdapter$ViewHolderAdMob_ViewBinding(RecyclerCategoryAdapter.ViewHolderAdMob target,
      View source) {
    this.target = target;

    // Throws if the inflated ad row has no such view or it is not a NativeExpressAdView, so the
    // failure shows when the holder is created.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.native_AdView, "field 'mAdView'", NativeExpressAdView.class);
  }

  @Override
  public void unbind() {
    RecyclerCategoryAdapter.ViewHolderAdMob target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
  }
}
