/*
 * Assigns PharseFragment's mRecyclerView from the layout's recyclerView id and clears it on
 * unbind; BaseFragment creates and releases this binding.
 */
package com.talvero.fragment.pharse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvero.R;

public class PharseFragment_ViewBinding implements Unbinder {
  private PharseFragment target;

  public PharseFragment_ViewBinding(PharseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PharseFragment target = this.target;
    // Reaching this throw means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
