/*
 * Gives subclasses one view lifecycle: inflate their layout, hook root touches, bind annotated
 * view fields, then call onViewReady; onDestroyView releases those bindings again.
 */
package com.talvero.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private View rootView;
    private Unbinder binder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // A true result consumes the touch, so taps on empty parts of this root do not fall
        // through to views stacked beneath it in the same container.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onRootTouch();
            }
        });
        // Bound before onViewReady so subclass fields are already set when their setup runs.
        binder = ButterKnife.bind(this, rootView);
        onViewReady(savedInstanceState);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binder != null) {
            binder.unbind();
        }
    }

    public abstract int getLayoutId();

    public abstract void onViewReady(Bundle bundle);

    public boolean onRootTouch() {
        return true;
    }
}
