/*
 * Shows the phrases of one category in a vertical RecyclerView. newInstance stores the category id
 * in the arguments, onCreate reads it back, and onViewReady builds the list and loads that
 * category's phrases from PhraseRepository. Tapping a row passes the phrase and its category id to
 * the hosting MainActivity, which launches PharseActivity through launchWithAd.
 */
package com.talvero.fragment.pharse;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvero.MainActivity;
import com.talvero.PharseActivity;
import com.talvero.R;
import com.talvero.dao.PhraseRepository;
import com.talvero.fragment.BaseFragment;
import com.talvero.fragment.pharse.adapter.RecyclerPharseAdapter;
import com.talvero.model.Phrase;

import java.util.ArrayList;

public class PharseFragment extends BaseFragment {
    private static final String CATEGORY_ID_PARAM = "CATEGORY_ID_PARAM";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private int categoryId;

    /**
     * The id goes into the arguments rather than a field because the framework restores arguments,
     * but not fields, when it recreates the fragment.
     */
    public static PharseFragment newInstance(int categoryId) {
        PharseFragment fragment = new PharseFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID_PARAM, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerPharseAdapter adapter;
    private ArrayList<Phrase> phrases = new ArrayList<>();

    private PhraseRepository repository;

    private void setupRecycler() {
        // Clicks read the phrases field, which after loadPhrases is the list returned by the
        // repository, not this initial empty one.
        adapter = new RecyclerPharseAdapter(phrases);

        adapter.setOnItemClickListener((view, position) -> {
            Bundle extras = new Bundle();
            extras.putInt(CATEGORY_ID_PARAM, phrases.get(position).categoryId);
            extras.putParcelable("PHARSE_PARAM", phrases.get(position));

            ((MainActivity) getActivity()).launchWithAd(getActivity(), PharseActivity.class, extras);
        });

        // Declares that item changes do not alter the RecyclerView's own size, so adapter updates
        // need no relayout of the view itself.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        loadPhrases();
    }

    private void loadPhrases() {
        // A new repository is built each time the view is created, with the activity as context.
        repository = new PhraseRepository(getActivity());
        // The id comes from the arguments read in onCreate; it stays 0 if no arguments were set.
        phrases = repository.loadPhrases(categoryId);
        adapter.replaceItems(phrases);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            categoryId = getArguments().getInt(CATEGORY_ID_PARAM);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pharse;
    }

    @Override
    public void onViewReady(Bundle bundle) {
        setupRecycler();
    }
}
