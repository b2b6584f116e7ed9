/*
 * Lists categories from CategoryRepository in a vertical RecyclerView, and a tapped row shows a
 * PharseFragment for that category's id in frameLayout_container through FragmentNavigator. Setup
 * runs from onViewReady, so the list is rebuilt and reloaded each time the fragment's view is
 * created.
 */
package com.talvero.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvero.R;
import com.talvero.dao.CategoryRepository;
import com.talvero.fragment.BaseFragment;
import com.talvero.fragment.pharse.PharseFragment;
import com.talvero.model.Category;
import com.talvero.core.FragmentNavigator;

import java.util.ArrayList;

public class MainFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RecyclerCategoryAdapter adapter;
    private ArrayList<Category> categories = new ArrayList<>();

    private CategoryRepository categoryRepository;

    private void setupRecycler() {
        // The adapter keeps this initial empty list object; later loads fill that same object
        // through updateCategories instead of replacing it.
        adapter = new RecyclerCategoryAdapter(categories);

        adapter.setItemClickListener(new RecyclerCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Reads this fragment's own field, which after loadCategories is the repository's
                // list; the adapter holds a copy of the same items in the same order, so positions
                // line up.
                PharseFragment fragment = PharseFragment.newInstance(categories.get(position).getId());
                FragmentNavigator.getInstance().showFragment(getFragmentManager(), fragment, R.id.frameLayout_container, true);
            }
        });

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        loadCategories();
    }

    private void loadCategories() {
        // A new repository is created on every view creation, with the activity as its context.
        categoryRepository = new CategoryRepository(getActivity());
        categories = categoryRepository.loadCategories(1);
        adapter.updateCategories(categories);
    }

    public static MainFragment newInstance() {

        return new MainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewReady(Bundle bundle) {
        setupRecycler();
    }
}
