/*
 * Fills a content row holder's icon and name views from its item view and nulls both on unbind;
 * ViewHolderContent's constructor creates this binding through ButterKnife.bind.
 */
package com.talvero.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvero.R;

public class RecyclerCategoryAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private RecyclerCategoryAdapter.ViewHolderContent target;

  public RecyclerCategoryAdapter$ViewHolderContent_ViewBinding(RecyclerCategoryAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, so a bad row layout
    // fails when the holder is created rather than later, when a row is bound.
    target.mImgviewIcon = Utils.findRequiredViewAsType(source, R.id.imgview_icon, "field 'mImgviewIcon'", ImageView.class);
    target.mTextviewName = Utils.findRequiredViewAsType(source, R.id.txtview_name, "field 'mTextviewName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerCategoryAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgviewIcon = null;
    target.mTextviewName = null;
  }
}
