/*
 * Builds one page per phrase for a pager and places native ad pages at positions 6, 12, 18, 24 and
 * 30. The constructor inserts blank Phrase entries into the passed list, which the caller's list
 * also receives because it is the same object. It then creates every fragment up front, and
 * getItem hands back those same instances.
 */
package com.talvero.fragment.pharsedetail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvero.fragment.NativeAdFragment;
import com.talvero.fragment.pharsedetail.VocaDetailFragment;
import com.talvero.model.Phrase;

import java.util.ArrayList;

public class PhraseDetailPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Phrase> phrases;
	private Fragment[] fragments = new Fragment[0];
	private int adCount = 5,adStep = 6,adStart = 6;
	public PhraseDetailPagerAdapter(FragmentManager fm, ArrayList<Phrase> phrases) {
		super(fm);
		this.phrases = phrases;
		// insert empty entries at the positions where native ads are shown
		if (this.phrases.size() > adStart) {
			for (int i = 0; i < adCount; i++) {
				int position = adStart + i * adStep;
				// The bound is checked against the growing list: for 20 phrases, blanks go in at
				// 6, 12 and 18, giving size 23, and 24 is skipped.
				if (position < this.phrases.size()) {
					this.phrases.add(position, new Phrase());
				}
			}
		}
		fragments = new Fragment[this.phrases.size()];
		for (int i = 0; i < fragments.length; i++) {
			if (i == adStart || i == adStart + adStep * 1 || i == adStart + adStep * 2 || i == adStart + adStep * 3 || i == adStart + adStep * 4) {
				fragments[i] = NativeAdFragment.newInstance();
			} else {
				fragments[i] = VocaDetailFragment.newInstance(this.phrases.get(i));
			}
		}
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];

	}

}
