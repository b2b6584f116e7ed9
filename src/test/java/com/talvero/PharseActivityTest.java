/*
 * Follows a phrase tap from the category list into the detail pager and checks that screen: the
 * intent extras, the starting page and page count, closing, sound playback and release, and the
 * interstitial shown before it with its three-minute gap. tapSecondGreeting is the shared entry
 * point: position 0, row 1, which the extras show to be category 1 and the second greeting.
 */
package com.talvero;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;
import com.talvero.core.AdController;
import com.talvero.model.Phrase;
import com.talvero.ults.EncryptedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PharseActivityTest extends AppTest {
    /** Starts the app, opens the first category and taps its second phrase. */
    private MainActivity tapSecondGreeting() {
        MainActivity activity = start();
        tapRow(openCategory(activity, 0).getView().findViewById(R.id.recyclerView), 1);
        return activity;
    }

    private PharseActivity open(Intent intent) {
        PharseActivity detail = Robolectric.buildActivity(PharseActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    private static View currentPage(ViewPager pager) {
        // The page's view is read from the fragment the adapter returns for the current index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void phraseTapOpensItsPageInTheCategoryPagerAndCloseFinishes() {
        Intent intent = shadowOf(tapSecondGreeting()).getNextStartedActivity();
        assertEquals(PharseActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry the category id and the tapped phrase as a parcel, which is read back
        // through Phrase's CREATOR.
        assertEquals(1, intent.getIntExtra("CATEGORY_ID_PARAM", 0));
        Phrase phrase = intent.getParcelableExtra("PHARSE_PARAM");
        assertEquals("おはようございます", phrase.getWord());

        PharseActivity detail = open(intent);
        ViewPager pager = detail.findViewById(R.id.myviewpager);
        // The pager opens on the tapped phrase's index, which is 1.
        assertEquals(1, pager.getCurrentItem());
        // Eight greetings and the ad page at 6.
        assertEquals(9, pager.getAdapter().getCount());
        // Each pipe closes one TextView, so the empty pieces are TextViews showing no text.
        assertEquals("おはようございます|ohayō gozaimasu||Chào buổi sáng||", texts(currentPage(pager)));
        detail.findViewById(R.id.imageButtonClose).performClick();
        idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void soundIconPlaysThePhrasesOwnSound() {
        Intent intent = shadowOf(tapSecondGreeting()).getNextStartedActivity();
        PharseActivity detail = open(intent);
        // The second greeting's id is 2, so getAudio names phrase_2; its raw id builds the
        // android.resource URI the player must use.
        int sound = detail.getResources().getIdentifier("phrase_2", "raw", detail.getPackageName());
        // Registering a 500 ms clip with no preparation delay lets the shadow player accept that
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.talvero/" + sound), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> created = new ArrayList<>();
        // The listener records players in creation order, so the last one is the player the tap
        // made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        ViewPager pager = detail.findViewById(R.id.myviewpager);
        currentPage(pager).findViewById(R.id.imgview_sound).performClick();
        idle();
        MediaPlayer player = created.get(created.size() - 1);
        assertEquals(DataSource.toDataSource("android.resource://com.talvero/" + sound), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    @Test
    public void eachSoundReleasesTheLastPlayerAndAMissingSoundCrashesNothing() {
        Intent intent = shadowOf(tapSecondGreeting()).getNextStartedActivity();
        ActivityController<PharseActivity> controller = Robolectric.buildActivity(PharseActivity.class, intent).setup();
        PharseActivity detail = controller.get();
        int sound = detail.getResources().getIdentifier("phrase_2", "raw", detail.getPackageName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.talvero/" + sound), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> created = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        View page = currentPage((ViewPager) detail.findViewById(R.id.myviewpager));
        for (int tap = 0; tap < 2; tap++) {
            page.findViewById(R.id.imgview_sound).performClick();
            idle();
        }
        // After the second tap the first player is released, in END, and the second one is
        // playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created.get(0)).getState());
        assertTrue(created.get(1).isPlaying());

        // A name with no raw resource must not throw; destroying the activity then releases the
        // player still held.
        detail.playAudio("no_such_sound");
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created.get(1)).getState());
    }

    @Test
    public void theAdListenerOpensThePageOnceAndOpensItWhenAnAdLoadsInsideTheGap() {
        // Fill is on only while the main screen starts, so the ad loaded there fills, and later
        // loads fail until fill is turned back on.
        InterstitialAd.setFillForTest(true);
        MainActivity activity = start();
        InterstitialAd.setFillForTest(false);
        RecyclerView list = openCategory(activity, 0).getView().findViewById(R.id.recyclerView);
        // The ad shows, and the next load after it closes fails.
        tapRow(list, 1);
        assertEquals(PharseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The page must start once, after the ad closes, and not again from the failed reload.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The ad that loads on this tap may not show within three minutes of the last.
        InterstitialAd.setFillForTest(true);
        // The page still starts on this tap, even though an ad can now load.
        tapRow(list, 2);
        assertEquals(PharseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filledInterstitialShowsBeforeThePageAndNotAgainWithinThreeMinutes() {
        InterstitialAd.setFillForTest(true);
        MainActivity activity = tapSecondGreeting();
        // The ad is shown; the page opens once it closes.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PharseActivity.class.getName(), intent.getComponent().getClassName());
        AdController ads = AdController.getInstance(activity);
        // A fresh ad is loaded after the shown one, yet showInterstitial refuses it inside the
        // gap.
        assertTrue(ads.getInterstitialAd().isLoaded());
        assertFalse(ads.showInterstitial());

        SharedPreferences raw = activity.getSharedPreferences(activity.getString(R.string.my_prefer_file_name), 0);
        String key = activity.getString(R.string.my_prefer_ad_time_key);
        // The show time is read back decoded and must be positive; the raw stored string must not
        // contain its decimal digits, so it is not kept in plain form.
        long shownAt = new EncryptedPreferences(activity, raw).getLong(key, -1);
        assertTrue(shownAt > 0);
        assertFalse(raw.getString(key, null).contains(Long.toString(shownAt)));
    }
}
