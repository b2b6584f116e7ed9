/*
 * Checks that both list adapters keep their rows when handed back the very list they were built
 * with.
 */
package com.talvero.fragment;

import com.talvero.AppTest;
import com.talvero.fragment.main.RecyclerCategoryAdapter;
import com.talvero.fragment.pharse.adapter.RecyclerPharseAdapter;
import com.talvero.model.Category;
import com.talvero.model.Phrase;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class ListAdapterTest extends AppTest {
    @Test
    public void theListHandedBackAfterAChangeKeepsItsRows() {
        ArrayList<Phrase> phrases = new ArrayList<>();
        RecyclerPharseAdapter phraseAdapter = new RecyclerPharseAdapter(phrases);
        phrases.add(new Phrase());
        // The list passed in is the adapter's own, already grown to one row; a replace that
        // cleared its list before copying the argument would end with zero rows.
        phraseAdapter.replaceItems(phrases);
        assertEquals(1, phraseAdapter.getItemCount());

        ArrayList<Category> categories = new ArrayList<>();
        RecyclerCategoryAdapter categoryAdapter = new RecyclerCategoryAdapter(categories);
        categories.add(new Category());
        categoryAdapter.updateCategories(categories);
        assertEquals(1, categoryAdapter.getItemCount());
    }
}
