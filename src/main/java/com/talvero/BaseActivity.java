/*
 * Base for the app's activities. onCreate inflates the subclass layout, asks the subclass for a
 * lifecycle handler, binds views with ButterKnife and then calls initContent; each later lifecycle
 * callback forwards to that handler after the superclass call. It keeps the shared
 * AppController.isPaused flag in step with pause and resume. Back first pops a nested fragment
 * back stack, then the activity's own, and only then closes the activity. launchWithAd opens
 * another activity once an interstitial ad is shown and closed, is not shown, or fails to load.
 */
package com.talvero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvero.core.AdController;
import com.talvero.ults.AppController;
import com.talvero.ults.LifecycleHandler;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private LifecycleHandler lifecycleHandler;


    /**
     * Subclass contract: getLayoutId supplies the content view, initContent runs after binding so
     * bound fields are usable, and createLifecycleHandler may return null, which skips all
     * forwarding.
     */
    public abstract int getLayoutId();

    public abstract void initContent(Bundle savedInstanceState);

    public abstract LifecycleHandler createLifecycleHandler();

    /**
     * Called on Back once no fragment back stack entries remain; subclasses can override it, for
     * example to ask before finishing.
     */
    public void closeActivity(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Chooses the fragment to inspect. With as many fragments as back stack entries, it takes
        // index count-1; with fewer fragments, the last one; with more, none, so only the activity
        // stack is popped. Example: 3 entries and 2 fragments selects index 1.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            Fragment f = null;
            if (getSupportFragmentManager().getFragments().size() == count) {
                f = getSupportFragmentManager().getFragments().get(count - 1);
            } else if (getSupportFragmentManager().getFragments().size() < count) {
                f = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1);
            }

            // Pop the child back stack of the top fragment first, else the activity's own
            if (f != null && f.getChildFragmentManager().getBackStackEntryCount() > 0) {
                f.getChildFragmentManager().popBackStack();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            closeActivity();
        }
    }


    @Override
    public Context getBaseContext() {
        // Anything that calls getBaseContext on this activity receives the application context
        // instead of the activity's own base context.
        return getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Created before binding and initContent, but its onCreated call comes last, after views
        // are bound and content is set up.
        lifecycleHandler = createLifecycleHandler();
        AppController.isPaused = false;
        unbinder = ButterKnife.bind(this);
        initContent(savedInstanceState);
        if (lifecycleHandler != null) {
            lifecycleHandler.onCreated();
        }

    }

    @Override
    protected void onDestroy() {
        // onDestroyed runs before the bindings are cleared, so handlers still see their views.
        super.onDestroy();
        if (lifecycleHandler != null) {
            lifecycleHandler.onDestroyed();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is static and shared by every activity built on this class, so it reflects
        // whichever activity paused or resumed last.
        AppController.isPaused = true;
        if (lifecycleHandler != null) {
            lifecycleHandler.onPaused();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.isPaused = false;
        if (lifecycleHandler != null) {
            lifecycleHandler.onResumed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (lifecycleHandler != null) {
            lifecycleHandler.onStarted();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (lifecycleHandler != null) {
            lifecycleHandler.onStopped();
        }
    }


    private void startTargetActivity(Activity currentActivity, Class otherActivity, Bundle extras) {
        // Extras are copied only when non-null; startActivity runs on this activity, while
        // currentActivity serves only as the Intent's context.
        Intent intent = new Intent(currentActivity, otherActivity);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    // Tries to show an interstitial ad before opening the target activity
    public void launchWithAd(final Activity currentActivity, final Class targetActivity, final Bundle extras) {
        final AdController ctr = AdController.getInstance(this);
        // With an ad already loaded, a false result from showInterstitial opens the target at
        // once; a true result leaves it to onAdClosed below.
        if (ctr.getInterstitialAd().isLoaded()) {
            if (!ctr.showInterstitial()) {
                startTargetActivity(currentActivity, targetActivity, extras);
            }
        } else {
            // With no ad ready, a load starts and the target opens after the ad loads and shows,
            // when it loads but may not show yet, or when the load fails.
            ctr.setAdEnabled(false);
            ctr.reloadInterstitial();
        }


        // Each call replaces the ad's listener, so only the latest launch request's target is
        // opened. The listener is taken off once it has opened its target, so later loads leave it.
        ctr.getInterstitialAd().setAdListener(new com.google.android.gms.ads.AdListener() {
                      @Override
                      public void onAdLoaded() {
                          // Acts only while ads are disabled, which the not-loaded branch sets. If
                          // showInterstitial then returns false the target opens here; otherwise
                          // onAdClosed opens it.
                          if (!ctr.getAdEnabled() && !ctr.showInterstitial()) {
                              ctr.getInterstitialAd().setAdListener(null);
                              startTargetActivity(currentActivity, targetActivity, extras);
                          }
                      }

                      @Override
                      public void onAdFailedToLoad(int errorCode) {
                          ctr.getInterstitialAd().setAdListener(null);
                          startTargetActivity(currentActivity, targetActivity, extras);
                      }

                      @Override
                      public void onAdClosed() {
                          // Re-enables ads and opens the target, then starts loading the next
                          // interstitial for a later launch after the listener has been cleared.
                          ctr.setAdEnabled(true);
                          ctr.getInterstitialAd().setAdListener(null);
                          startTargetActivity(currentActivity, targetActivity, extras);
                          ctr.reloadInterstitial();
                      }
                  }
        );
    }


}
