/*
 * Screen for one phrase. initContent creates an empty MediaPlayer, reads the category id and
 * phrase from the launching intent's extras, and shows PharseDetailFragment with them. playAudio
 * releases the current player, builds a new one from a raw resource named by filename and starts
 * it. The lifecycle handler releases whichever player remains when the activity is destroyed.
 */
package com.talvero;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.talvero.core.FragmentNavigator;
import com.talvero.fragment.pharsedetail.PharseDetailFragment;
import com.talvero.model.Phrase;
import com.talvero.ults.LifecycleHandler;

import java.io.IOException;

public class PharseActivity extends BaseActivity{

    /**
     * Each PharseActivity has its own player, released when the next sound replaces it.
     */
    private MediaPlayer mediaPlayer;
    private Phrase phrase;
    private int categoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pharse;
    }

    private void setupFragment() {
        mediaPlayer = new MediaPlayer();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, categoryId stays 0 and phrase stays null, and the fragment is still
            // shown with those values.
            categoryId = bundle.getInt("CATEGORY_ID_PARAM");
            phrase = bundle.getParcelable("PHARSE_PARAM");
        }
        FragmentNavigator.getInstance().showFragment(getSupportFragmentManager(), PharseDetailFragment.newInstance(categoryId, phrase), R.id.frameLayout_container, false);

    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setupFragment();
    }



    public void playAudio(String filename) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // create returns a player that is already prepared, and it returns null (or throws)
            // when the resource is missing; then nothing is started below.
            mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(filename, "raw", getPackageName()));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // start runs outside the try, so it happens for any player that was created, even if a
        // later step inside the try threw.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public LifecycleHandler createLifecycleHandler() {
        return new LifecycleHandler() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onDestroyed() {
                // The field is null when the last sound was missing.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onCreated() {

            }

            @Override
            public void onResumed() {

            }
        };
    }

}
