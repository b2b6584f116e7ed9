/*
 * Connects the phrase row holder to its layout. The constructor finds the word and translation
 * text views by id in the row view and stores them on the holder, and unbind clears both fields.
 */
package com.talvero.fragment.pharse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvero.R;

public class RecyclerPharseAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private RecyclerPharseAdapter.ViewHolderContent target;

  public RecyclerPharseAdapter$ViewHolderContent_ViewBinding(RecyclerPharseAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.mTextviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTextviewTitle'", TextView.class);
    target.mTextviewTitleVi = Utils.findRequiredViewAsType(source, R.id.txtview_title_vi, "field 'mTextviewTitleVi'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerPharseAdapter.ViewHolderContent target = this.target;
    // The first unbind sets target to null, so a second call throws here and does not touch the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextviewTitle = null;
    target.mTextviewTitleVi = null;
  }
}
