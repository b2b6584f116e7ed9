/*
 * Checks where the detail pager inserts ad pages by listing the indexes whose item is a
 * NativeAdFragment, followed by the page count.
 */
package com.talvero.fragment.pharsedetail.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talvero.AppTest;
import com.talvero.fragment.NativeAdFragment;
import com.talvero.model.Phrase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class PhraseDetailPagerAdapterTest extends AppTest {
    private static String adPages(int phrases) {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        ArrayList<Phrase> list = new ArrayList<>();
        for (int i = 1; i <= phrases; i++) {
            Phrase phrase = new Phrase();
            phrase.id = i;
            list.add(phrase);
        }
        PhraseDetailPagerAdapter adapter = new PhraseDetailPagerAdapter(fm, list);
        StringBuilder ads = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof NativeAdFragment) {
                ads.append(i).append(' ');
            }
        }
        return ads.append("of ").append(adapter.getCount()).toString();
    }

    @Test
    public void adPagesStandAtEachInsertedSlot() {
        // With 28 phrases, pages 0 to 5 are phrases, then an ad sits at every sixth index from 6
        // through 30, each followed by phrases, giving 28 + 5 = 33 pages.
        assertEquals("6 12 18 24 30 of 33", adPages(28));
    }

    @Test
    public void aShortListHasNoAdPage() {
        // Six phrases fill pages 0 to 5 and nothing comes after slot 6, so there is no ad; a
        // seventh phrase brings the ad at 6 and itself at 7.
        assertEquals("of 6", adPages(6));
        assertEquals("6 of 8", adPages(7));
    }
}
