/*
 * Home screen activity. initContent builds the toolbar, navigation drawer and main fragment, warns
 * when no network is available, then attaches the banner ad and starts loading an interstitial
 * through the shared AdController. Its lifecycle handler pauses, resumes and destroys the banner
 * along with the activity. Drawer items open the privacy policy, feedback email, store rating,
 * sharing and the developer page through implicit intents; the store intents fall back to web
 * pages when no store app handles them. Back closes an open drawer first, then defers to
 * BaseActivity, and the last Back shows an exit dialog instead of finishing directly.
 */
package com.talvero;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.talvero.core.AdController;
import com.talvero.core.FragmentNavigator;
import com.talvero.fragment.main.MainFragment;
import com.talvero.ults.LifecycleHandler;
import com.talvero.ults.NetworkUtils;
import com.talvero.ults.RatingPrefs;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * ButterKnife fills these fields through MainActivity_ViewBinding during BaseActivity.onCreate
     * and clears them on unbind; setupToolbar and setupDrawer also reassign some of them with
     * findViewById.
     */
    @BindView(R.id.frameLayout_container)
    FrameLayout mFrameLayoutMain;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.adView)
    AdView mAdView;


    @Override
    public int getLayoutId() {
        // This layout must contain every view id bound here, because the binding requires each one
        // to be present with the matching type.
        return R.layout.activity_main;
    }

    @Override
    public void initContent(android.os.Bundle savedInstanceState) {
        // Runs from BaseActivity.onCreate after binding, so mAdView and the other fields are
        // already set.
        setupScreen();
    }

    private void rateApp() {
        String appPackageName = getPackageName();
        // The market scheme targets the store app. If no app handles it, startActivity throws
        // ActivityNotFoundException and the same details page opens over https instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    private void sendFeedbackEmail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        // Using the message/rfc822 type with a chooser offers only apps that accept that type; the
        // recipient and subject are filled in and the body is left empty.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        i.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(i, getString(R.string.email_intent)));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }


    private void showExitDialog(final Context context){
        // Prefs record whether the user chose to rate. The string "1" selects the dialog without a
        // Rate button. Any other value adds a Rate button that stores "1", so that button keeps
        // appearing until the user taps it once.
        final RatingPrefs ratingPrefs = new RatingPrefs(getApplicationContext());
        AlertDialog.Builder builder = null;
        if(ratingPrefs.getRating().equals("1")){
            builder = new AlertDialog.Builder(context)
                    .setIcon(R.mipmap.ic_logo)
                    .setTitle(R.string.dialog_exit)
                    .setMessage(R.string.dialog_msg_quit_no_premium)
                    .setPositiveButton(R.string.dialog_exit, (dialog, which) -> finish())
                    .setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss());

        }else  {
            builder = new AlertDialog.Builder(context)
                    .setIcon(R.mipmap.ic_logo)
                    .setTitle(R.string.dialog_exit)
                    .setMessage(R.string.dialog_msg_quit_raing)
                    .setPositiveButton(R.string.dialog_exit, (dialog, which) -> finish())
                    .setNeutralButton(R.string.dialog_rate, (dialog, which) -> {
                        // Saved before the store opens, so every later exit dialog omits the Rate
                        // button.
                        ratingPrefs.setRating("1");
                        String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                    })
                    .setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss());

        }

        // The positive button finishes the activity; the negative button only dismisses the dialog
        // and leaves the activity open.
        builder.show();
    }

    @Override
    public void closeActivity() {
        // Reached from BaseActivity.onBackPressed when no back stack entries remain, so Back on
        // the home screen asks before exiting.
        showExitDialog(this);
    }

    private void showNoNetworkDialog() {
        // Shown only when offline; it can't be cancelled by Back or by touching outside, so OK is
        // the only way to dismiss it.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_logo)
                    .setTitle("")
                    .setMessage(getString(R.string.msg_not_net))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.dialog_ok), (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private void setupScreen() {
        // Any exception in toolbar, drawer, dialog or fragment setup is printed and swallowed, and
        // the remaining steps in this block are skipped, but the two ad calls after the catch
        // still run.
        try {
            setupToolbar();
            showHomeButton();
            setupDrawer();
            showNoNetworkDialog();
            FragmentNavigator.getInstance().showFragment(getSupportFragmentManager(), MainFragment.newInstance(), R.id.frameLayout_container, false);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Attaches the banner, then preloads an interstitial so that a later launchWithAd can find
        // one already loaded.
        AdController.getInstance(this).attachBanner(mAdView);
        AdController.getInstance(this).reloadInterstitial();
    }

    @Override
    public LifecycleHandler createLifecycleHandler() {
        return new LifecycleHandler(){
            @Override
            public void onStarted() {

            }

            @Override
            public void onDestroyed() {
                // Runs before onDestroy clears the ButterKnife bindings, so mAdView is still bound.
                if (mAdView != null) {
                    mAdView.destroy();
                }
            }

            @Override
            public void onPaused() {
                if (mAdView != null) {
                    // Pause and resume follow the activity's own onPause and onResume, so the
                    // banner is paused while the activity is in the background.
                    mAdView.pause();
                }
            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onCreated() {

            }

            @Override
            public void onResumed() {
                if (mAdView != null) {
                    mAdView.resume();
                }
            }
        };
    }


    @Override
    public void onBackPressed() {
        // Close the open menu on Back key press!
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button hides itself and then acts as Back, so it closes an open drawer, pops a
        // fragment or shows the exit dialog; the item still reaches the superclass afterward.
        if (item.getItemId() == android.R.id.home) {
            hideHomeButton();
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void hideHomeButton(){
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    public void shareApp() {
        try {
            String appPackageName = getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The share text is the localized share label followed by the store web link built
            // from the package name.
            String shareBody = getString(R.string.action_share) + " \nhttps://play.google.com/store/apps/details?id=" + appPackageName;
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, getString(R.string.action_share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupDrawer() {
        // Looked up again although already bound, and the same views come back. setupToolbar must
        // run before this method so that mToolbar is set for the drawer toggle below.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);
        // The first header view shows the app name with a fixed version suffix appended.
        View navHeader = mNavigationView.getHeaderView(0);
        TextView txtName = navHeader.findViewById(R.id.name);
        txtName.setText(getString(R.string.app_name) + "  v1.6");
        androidx.appcompat.app.ActionBarDrawerToggle mDrawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this,
                mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // The toggle links the toolbar's navigation icon to the drawer, and its overrides only
        // call super; syncState makes the icon match the drawer's current open state.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    public void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        // setSupportActionBar makes the toolbar the action bar that getSupportActionBar returns.
        setSupportActionBar(mToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow starts hidden here, but setupScreen calls showHomeButton right after
            // this, so it ends up visible until hideHomeButton runs.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id with no matching case does nothing, but the drawer still closes, and returning
        // true marks the item as selected.
        switch (item.getItemId()) {
            case R.id.nav_privacy:
                openPrivacyPolicy();
                break;
            case R.id.nav_feedback:
                sendFeedbackEmail();
                break;
            case R.id.nav_rating:
                rateApp();
                break;
            case R.id.nav_share:
                shareApp();
                break;
            case R.id.nav_apps:
                openDeveloperPage();
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void openPrivacyPolicy() {
        // Opens the policy page in whichever app handles web links.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://policy.app.example/privacy_policy.html"));
        startActivity(intent);
    }

    private void openDeveloperPage() {
        try {
            // Uses the same store-app-then-web fallback as rateApp, but points at the publisher's
            // listing instead of this app.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Sample+Studio")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
        }
    }

    public void showHomeButton() {
        // Shows the up arrow; hideHomeButton reverses it when onOptionsItemSelected sees the arrow
        // tapped.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }
}
