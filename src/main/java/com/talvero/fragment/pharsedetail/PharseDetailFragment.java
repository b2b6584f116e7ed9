/*
 * Shows the phrases of one category in a ViewPager and opens it at the phrase it was started with.
 * newInstance stores the category id and the phrase in the arguments, and onCreate reads them
 * back. Once the view is ready, the phrases are loaded from PhraseRepository, passed to the pager
 * adapter, and the pager moves to the matching page. The close button finishes the host activity.
 */
package com.talvero.fragment.pharsedetail;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvero.R;
import com.talvero.dao.PhraseRepository;
import com.talvero.fragment.BaseFragment;
import com.talvero.fragment.pharsedetail.adapter.PhraseDetailPagerAdapter;
import com.talvero.model.Phrase;

import java.util.ArrayList;

public class PharseDetailFragment extends BaseFragment {

    @BindView(R.id.imageButtonClose)
    ImageButton                 mImageButtonClose;

    @BindView(R.id.myviewpager)
    ViewPager                   mViewpager ;

    private PhraseRepository repository;

    private Phrase pharse;
    private int categoryId;

    private ArrayList<Phrase> pharses = new ArrayList<>();

    private PhraseDetailPagerAdapter            pagerAdapter;

    /**
     * This is the page to open. It stays 0 when no loaded phrase has the starting phrase's id, so
     * the pager then opens at the first page.
     */
    private int index = 0;


    public PharseDetailFragment() {

    }

    /**
     * The keys written here must match the ones read back in onCreate.
     */
    public static PharseDetailFragment newInstance(int category, Phrase pharse){
        PharseDetailFragment fragment = new PharseDetailFragment();

        Bundle agrs = new Bundle();
        agrs.putInt("CATEGORY_ID_PARAM", category);
        agrs.putParcelable("PHARSE_PARAM", pharse);

        fragment.setArguments(agrs);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pharse_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if(getArguments() != null) {
            categoryId = getArguments().getInt("CATEGORY_ID_PARAM");
            pharse = getArguments().getParcelable("PHARSE_PARAM");
        }
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {


        setupViewPager();
    }

    @OnClick(R.id.imageButtonClose)
    public void onClick() {
        getActivity().finish();
    }

    private void setupViewPager(){


        repository = new PhraseRepository(getActivity());
        pharses = repository.loadPhrases(categoryId);
        pagerAdapter = new PhraseDetailPagerAdapter(getFragmentManager(), pharses);
        mViewpager.setAdapter(pagerAdapter);

        // Matching is by id, so the starting phrase does not need to be the same object as the
        // loaded one. The first match wins.
        for(int i = 0;i< pharses.size();i++){
           if(pharses.get(i).getId() == pharse.getId()){
               index = i;
               break;
           }
        }

        // This call comes after setAdapter because the pager has no pages to move to before that.
        // The true argument animates the move.
        mViewpager.setCurrentItem(index, true );

    }
}
