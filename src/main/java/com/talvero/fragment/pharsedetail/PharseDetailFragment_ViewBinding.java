/*
 * Connects the phrase detail fragment to its layout. The constructor finds the close button and
 * the pager by id, stores them on the fragment, and sends button taps to the fragment's onClick.
 * unbind clears both fields and removes the tap handler.
 */
package com.talvero.fragment.pharsedetail;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvero.R;

public class PharseDetailFragment_ViewBinding implements Unbinder {
  private PharseDetailFragment target;

  /**
   * Kept so that unbind can still remove the tap handler after the fragment's fields are cleared.
   */
  private View viewImageButtonClose;

  public PharseDetailFragment_ViewBinding(final PharseDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageButtonClose, "field 'mImageButtonClose' and method 'onClick'");
    target.mImageButtonClose = Utils.castView(view, R.id.imageButtonClose, "field 'mImageButtonClose'", ImageButton.class);
    viewImageButtonClose = view;
    // DebouncingOnClickListener drops extra taps that arrive right after one it has passed on, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PharseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageButtonClose = null;
    target.mViewpager = null;

    viewImageButtonClose.setOnClickListener(null);
    viewImageButtonClose = null;
  }
}
