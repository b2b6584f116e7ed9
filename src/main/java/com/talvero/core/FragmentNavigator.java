/*
 * Adds fragments to a container through a single shared navigator. showFragment tags each fragment
 * with its class's full name. It uses add rather than replace, so earlier fragments stay in the
 * container, and can record the transaction on the back stack under that same name.
 */
package com.talvero.core;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvero.ults.AppController;

public class FragmentNavigator {

	private static FragmentNavigator instance;

	private FragmentNavigator() {

	}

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

	private FragmentTransaction beginTransaction(FragmentManager fm) {
		return fm.beginTransaction();
	}

	private String getFragmentTag(Fragment f) {
		return (f != null) ? f.getClass().getName() : null;
	}

	private void commitTransaction(FragmentTransaction t, Fragment f, boolean addToBackStack) {

		if (addToBackStack) {
			t.addToBackStack(getFragmentTag(f));
		}

		// While AppController.commitImmediately is true, commitAllowingStateLoss is used, which
		// does not throw once the activity state has been saved; commit would.
		if (AppController.commitImmediately)
			t.commitAllowingStateLoss();
		else
			t.commit();
	}

	public void showFragment(FragmentManager fm, Fragment fragment, int containerId, boolean addToBackStack) {
		if (containerId == 0 || fragment == null)
			return;

		String tag = getFragmentTag(fragment);

		FragmentTransaction t = beginTransaction(fm);

		if (TextUtils.isEmpty(tag)) {
			t.add(containerId, fragment);
		} else {
			t.add(containerId, fragment, tag);
		}

		commitTransaction(t, fragment, addToBackStack);
	}

}
