package com.talvero.core;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i;
import androidx.fragment.app.o;

import com.talvero.ults.AppController;

public class FragmentNavigator {

	private static FragmentNavigator instance;

	private FragmentNavigator() {

	}

	/**
	 * Lazily created, with the check repeated inside the lock so only one instance is built.
	 */
	public static FragmentNavigator getInstance() {
		if (instance == null) {
			synchronized (FragmentNavigator.class) {
				if (instance == null) {
					instance = new FragmentNavigator();
				}
			}
		}
		return instance;
	}

	private o beginTransaction(i fm) {
		return fm.a();
	}

	/**
	 * The tag is the fragment's class name, so two fragments of the same class share a tag.
	 */
	private String getFragmentTag(Fragment f) {
		return (f != null) ? f.getClass().getName() : null;
	}

	private void commitTransaction(o t, Fragment f, boolean addToBackStack) {

		if (addToBackStack) {
			// The back stack entry is named with the same class-name tag.
			t.a(getFragmentTag(f));
		}

		// AppController.commitImmediately selects which commit call is used.
		if (AppController.commitImmediately)
			t.b();
		else
			t.a();
	}

	public void showFragment(i fm, Fragment fragment, int containerId, boolean addToBackStack) {
		// A zero container id or a null fragment makes this a silent no-op.
		if (containerId == 0 || fragment == null)
			return;

		String tag = getFragmentTag(fragment);

		o t = beginTransaction(fm);

		if (TextUtils.isEmpty(tag)) {
			t.a(containerId, fragment);
		} else {
			t.b(containerId, fragment, tag);
		}

		commitTransaction(t, fragment, addToBackStack);
	}

}
