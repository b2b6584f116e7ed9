/*
 * Shows one phrase's word, pronunciation and translation, and plays its audio when the sound icon
 * is tapped. newInstance puts the phrase in the arguments and onCreate reads it back. onViewReady
 * fills the text views once the bound views exist. The audio is played through the host activity.
 */
package com.talvero.fragment.pharsedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvero.PharseActivity;
import com.talvero.R;
import com.talvero.fragment.BaseFragment;
import com.talvero.model.Phrase;

public class VocaDetailFragment extends BaseFragment {

    /**
     * This is null when the fragment has no arguments or the key holds nothing. In that case
     * populateViews leaves the views as the layout drew them.
     */
    private Phrase                     voca;

    @BindView(R.id.tvenglish)
    TextView                    mTextvViewEnglish;

    @BindView(R.id.tv_pronounce)
    TextView                    mTextViewPronounce;

    @BindView(R.id.tv_type)
    TextView                    mTextViewType;

    @BindView(R.id.tvtranslate)
    TextView                    mTextViewtranslate;

    @BindView(R.id.imgview_word)
    ImageView                   mImgviewWord;

    @BindView(R.id.tv_example)
    TextView                    mTextViewExample;

    @BindView(R.id.imgview_sound)
    ImageView                   mImageViewSound;

    /**
     * The same key is used in newInstance and in onCreate. Changing one without the other leaves
     * voca null.
     */
    public static String ARG_VOCA = "VOCA_OBJECT_KEY";


    public VocaDetailFragment() {

    }

    public static VocaDetailFragment newInstance(Phrase voca) {

        VocaDetailFragment fragment = new VocaDetailFragment();

        Bundle agrs = new Bundle();
        agrs.putParcelable(ARG_VOCA, voca);

        fragment.setArguments(agrs);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voca_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {

            voca = getArguments().getParcelable(ARG_VOCA);
        }

    }


    @Override
    public void onViewReady(Bundle savedInstanceState) {

        refreshViews();

    }

    private void refreshViews() {
        populateViews();

    }

    private void populateViews() {

        // Any exception while setting the texts is printed and swallowed. The fields set before
        // the failure keep their new text and the fragment carries on.
        try {
            if (voca != null) {
                mTextvViewEnglish.setText(voca.getWord());
                mTextViewPronounce.setText(voca.getPronounce());
                mTextViewtranslate.setText(voca.getTranslation());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The binding class sends taps here with the tapped view, and the switch on its id lets more
     * views share this handler.
     */
    @OnClick({R.id.imgview_sound})
    public void onClick(View view) {
        switch (view.getId()){
            // This only works when getActivity() returns a PharseActivity. Any other host throws
            // ClassCastException.
            case R.id.imgview_sound:

                ((PharseActivity)getActivity()).playAudio(voca.getAudio());
                break;
        }
    }
}
