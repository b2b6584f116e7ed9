/*
 * Exercises FragmentNavigator.showFragment on a started main screen: what it ignores, how it
 * stacks fragments and back stack entries, and how AppController.commitImmediately changes commits
 * after the activity stops.
 */
package com.talvero.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvero.AppTest;
import com.talvero.MainActivity;
import com.talvero.R;
import com.talvero.ults.AppController;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class FragmentNavigatorTest extends AppTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final FragmentManager fm = controller.get().getSupportFragmentManager();
    private final FragmentNavigator navigator = FragmentNavigator.getInstance();

    @After
    public void defaultCommit() {
        // The flag is static, so it is put back for later tests.
        AppController.commitImmediately = false;
    }

    @Test
    public void aZeroContainerOrNullFragmentChangesNothing() {
        // Idling first lets the main screen's own fragment commit, so the count of 1 is that
        // fragment alone.
        idle();
        navigator.showFragment(fm, new Fragment(), 0, true);
        navigator.showFragment(fm, null, R.id.frameLayout_container, true);
        idle();
        assertEquals(1, fm.getFragments().size());
        assertEquals(0, fm.getBackStackEntryCount());
    }

    @Test
    public void fragmentsAreStackedAndTheFlagAddsABackStackEntry() {
        navigator.showFragment(fm, new Fragment(), R.id.frameLayout_container, false);
        idle();
        assertEquals(0, fm.getBackStackEntryCount());
        navigator.showFragment(fm, new Fragment(), R.id.frameLayout_container, true);
        idle();
        // The main fragment plus two added ones make three; only the flagged call pushed an entry,
        // named after the fragment's class.
        assertEquals(3, fm.getFragments().size());
        assertEquals(1, fm.getBackStackEntryCount());
        assertEquals(Fragment.class.getName(), fm.getBackStackEntryAt(0).getName());
    }

    @Test
    public void commitImmediatelyAllowsStateLoss() {
        // After stop the state is saved, so a plain commit throws IllegalStateException; with the
        // flag on, the same call must not throw.
        controller.pause().stop();
        assertThrows(IllegalStateException.class, () -> navigator.showFragment(fm, new Fragment(), R.id.frameLayout_container, false));
        AppController.commitImmediately = true;
        navigator.showFragment(fm, new Fragment(), R.id.frameLayout_container, false);
    }
}
