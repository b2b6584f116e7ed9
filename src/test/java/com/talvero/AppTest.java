/*
 * Puts every subclass's test on the same footing through its setup and teardown. The static
 * helpers start the main screen, open a category, tap a list row after laying the list out, and
 * flatten a view tree into pipe-separated text for assertions to compare.
 */
package com.talvero;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.talvero.core.AdController;
import com.talvero.fragment.pharse.PharseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * What each test's device starts with: a fresh process (no AdController yet), a network, and an
 * 8-character android_id.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshDevice() throws Exception {
        // The private static field is set to null through reflection, so the next getInstance call
        // builds a new controller instead of reusing one from an earlier test.
        Field instance = AdController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        setNetwork(true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "a1b2c3d4");
    }

    @After
    public void noFill() {
        // Tests that turn fill on may leave it on; resetting it here keeps the next test's
        // interstitial from loading.
        InterstitialAd.setFillForTest(false);
    }

    protected static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // WIFI and MOBILE both get the same state, each marked available and marked connected only
        // when the flag is true, so no second network stays connected.
        NetworkInfo.DetailedState state = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_MOBILE, 0, true, connected));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app's main screen. */
    protected static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps a category on the main screen and gives the phrase list it opens. */
    protected static PharseFragment openCategory(MainActivity activity, int position) {
        tapRow(activity.findViewById(R.id.recyclerView), position);
        // Looked up by the class name used as its tag; the result is null if no phrase list was
        // opened.
        return (PharseFragment) activity.getSupportFragmentManager().findFragmentByTag(PharseFragment.class.getName());
    }

    /** Lays the list out and taps its row, as a finger would. */
    protected static void tapRow(RecyclerView list, int position) {
        // A RecyclerView that has not been laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null; measuring and laying it out at 480
        // by 800 creates the visible rows first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The texts shown in a view and its children, each followed by '|'. */
    protected static String texts(View view) {
        // A TextView ends the descent, other views that are not groups add nothing, and children
        // are visited in order. Example: a group holding a TextView with A and an empty one gives
        // A||.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
