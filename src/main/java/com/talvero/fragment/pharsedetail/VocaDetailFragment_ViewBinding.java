/*
 * Connects the word detail fragment to its layout. The constructor looks up seven views by id,
 * checks each against its expected type, stores it on the fragment, and sends taps on the sound
 * icon to the fragment's onClick. unbind clears every field and removes that tap handler, and a
 * second unbind throws.
 */
package com.talvero.fragment.pharsedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvero.R;

public class VocaDetailFragment_ViewBinding implements Unbinder {
  private VocaDetailFragment target;

  private View viewSound;

  public VocaDetailFragment_ViewBinding(final VocaDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTextvViewEnglish = Utils.findRequiredViewAsType(source, R.id.tvenglish, "field 'mTextvViewEnglish'", TextView.class);
    target.mTextViewPronounce = Utils.findRequiredViewAsType(source, R.id.tv_pronounce, "field 'mTextViewPronounce'", TextView.class);
    target.mTextViewType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTextViewType'", TextView.class);
    target.mTextViewtranslate = Utils.findRequiredViewAsType(source, R.id.tvtranslate, "field 'mTextViewtranslate'", TextView.class);
    target.mImgviewWord = Utils.findRequiredViewAsType(source, R.id.imgview_word, "field 'mImgviewWord'", ImageView.class);
    target.mTextViewExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'mTextViewExample'", TextView.class);
    // The sound icon is first found as a plain view so that one reference can both be cast into
    // the field and carry the tap handler.
    view = Utils.findRequiredView(source, R.id.imgview_sound, "field 'mImageViewSound' and method 'onClick'");
    target.mImageViewSound = Utils.castView(view, R.id.imgview_sound, "field 'mImageViewSound'", ImageView.class);
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the fragment can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VocaDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextvViewEnglish = null;
    target.mTextViewPronounce = null;
    target.mTextViewType = null;
    target.mTextViewtranslate = null;
    target.mImgviewWord = null;
    target.mTextViewExample = null;
    target.mImageViewSound = null;

    // Removing the handler ends the listener's hold on the fragment, which it keeps through the
    // captured target.
    viewSound.setOnClickListener(null);
    viewSound = null;
  }
}
