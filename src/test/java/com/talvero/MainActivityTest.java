/*
 * Checks the main screen under Robolectric. It covers the category list, drawer header, locale and
 * no-network dialog at start, then opening and leaving a category, the exit dialog and its rating
 * step, the drawer's share item, the home button, nested back stacks and the banner's teardown.
 * After each action whose effect is posted to the main looper, the test calls idle or settle.
 */
package com.talvero;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.talvero.fragment.pharse.PharseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /** Runs the frames of the drawer's slide. */
    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms steps come to about 960 ms; computeScroll is called by hand after each step
        // so the drawer's slide advances without a draw pass.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void startListsLevelOneCategoriesWithIconsHeaderLocaleAndNoNetworkDialog() {
        // The network is turned off before start, so the activity opens with no connection and
        // shows the dialog checked last.
        setNetwork(false);
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only the two level-one categories appear, one text per row, in this order.
        assertEquals("Chào hỏi|Mua sắm|", texts(list));
        ImageView icon = list.getChildAt(1).findViewById(R.id.imgview_icon);
        // The second row's icon must be created from the shopping drawable resource.
        assertEquals(R.drawable.ic_cate_shopping, shadowOf(icon.getDrawable()).getCreatedFromResId());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The header reads the app name, two spaces and the version name.
        assertEquals(activity.getString(R.string.app_name) + "  v1.6|", texts(nav.getHeaderView(0)));
        assertEquals("vi", Locale.getDefault().getLanguage());
        // The default locale and the activity's configuration must both have switched to
        // Vietnamese.
        assertEquals("vi", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(activity.getString(R.string.msg_not_net), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void categoryTapShowsItsPhrasesAndBackReturns() {
        MainActivity activity = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        PharseFragment phrases = openCategory(activity, 1);
        RecyclerView list = phrases.getView().findViewById(R.id.recyclerView);
        // Category 1 lists three phrases, each shown as its word followed by its translation.
        assertEquals("いくらですか|Cái này bao nhiêu tiền?|これをください|Cho tôi cái này|高すぎます|Đắt quá|", texts(list));
        activity.onBackPressed();
        idle();
        // Back pops the phrase list, and because it had something to pop it raises no exit dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PharseFragment.class.getName()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAtRootAsksToExitAndRateIsOfferedUntilChosen() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_msg_quit_raing), shadowOf(dialog).getMessage().toString());
        // The neutral button offers rating: it starts a market intent for the app's package and
        // leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.talvero", store.getDataString());
        assertFalse(activity.isFinishing());

        // Once rating has been chosen, the next exit dialog uses the other message and hides the
        // neutral button; the positive button then finishes the activity.
        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_msg_quit_no_premium), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerShareStartsChooserWithStoreLinkAndClosesAndBackClosesDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The drawer is opened without animation so the menu action can run at once; settle then
        // runs the closing slide that the share item starts.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        settle(drawer);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text must end with a newline and the store
        // page link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://play.google.com/store/apps/details?id=com.talvero"));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open closes the drawer instead of asking to exit.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void homeButtonActsAsBack() {
        MainActivity activity = start();
        openCategory(activity, 0);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PharseFragment.class.getName()));
    }

    @Test
    public void backPopsTheTopFragmentsChildStackBeforeTheActivitys() {
        MainActivity activity = start();
        PharseFragment phrases = openCategory(activity, 0);
        // Leaves the opened category alone on the stack, so it is the top fragment.
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        // commitNow removes the main fragment at once, unlike the commit below, which needs an
        // idle to run.
        activity.getSupportFragmentManager().beginTransaction().remove(main).commitNow();
        phrases.getChildFragmentManager().beginTransaction().add(new Fragment(), "child").addToBackStack(null).commit();
        idle();

        // The first back pops the child stack of the top fragment and leaves that fragment added;
        // only the second back removes it.
        activity.onBackPressed();
        idle();
        assertEquals(0, phrases.getChildFragmentManager().getBackStackEntryCount());
        assertTrue(phrases.isAdded());

        activity.onBackPressed();
        idle();
        assertFalse(phrases.isAdded());
    }

    /** Counts the banner's destroy calls. */
    @Implements(AdView.class)
    public static class ShadowBanner extends ShadowView {
        static int destroyed;

        @Implementation
        protected void destroy() {
            destroyed++;
        }
    }

    @Test
    @Config(shadows = ShadowBanner.class)
    public void closingTheMainScreenDestroysItsBanner() {
        // The counter is static, so it is reset before the activity is built.
        ShadowBanner.destroyed = 0;
        // setup and then destroy run the whole lifecycle, and exactly one destroy call on the
        // banner is expected.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(1, ShadowBanner.destroyed);
    }
}
