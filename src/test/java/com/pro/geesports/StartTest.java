/*
 * Tests for the launcher and MainActivity against the stub server. They check that the phone
 * choice passes app.json's fields to MainActivity, that a failed load shows retry, that the bottom
 * tabs and back presses work, and that the picture-in-picture switch persists. Tests of
 * MainActivity start it through Screens.mainBehindCheck, which gets it past its integrity check.
 */
package com.pro.geesports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.ui.Id;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Files;
import java.nio.file.Paths;

import models.AppDetail;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherLoadsAppJsonAndThePhoneChoiceOpensMainActivity() throws Exception {
        SplashActivity splash = Screens.launch();
        assertEquals("the loading animation leaves with the choice", View.GONE, splash.loadingView.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(Id.others_btn).performClick();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // AppDetail travels as a parcelable extra; the typed getParcelableExtra reads it back as
        // AppDetail.
        AppDetail detail = next.getParcelableExtra("appDetail", AppDetail.class);
        // The expected values come from the stub's own data file, read relative to the working
        // directory; it holds a JSON array whose first element carries categories and events as
        // strings.
        JSONObject app = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/data/app.json")))).getJSONObject(0);
        assertEquals(app.getString("categories"), detail.categories);
        assertEquals(app.getString("events"), detail.events);
        assertEquals("Welcome! Tap here for the schedule.", detail.message);
        assertEquals(app.getString("banner_ad"), detail.bannerAd);
        // The launcher finishes itself once it has started MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorStateAndRetryLoadsAgain() throws Exception {
        SplashActivity splash = Screens.launch();
        // onLoadComplete is called directly with no data and false to force the failed state
        // without touching the server.
        splash.onLoadComplete(null, false);
        assertEquals(View.VISIBLE, splash.findViewById(Id.error).getVisibility());
        splash.findViewById(Id.retry_btn).performClick();
        assertEquals(View.GONE, splash.findViewById(Id.error).getVisibility());
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void bottomNavigationSwitchesPagesAndBackNeedsTwoPresses() throws Exception {
        ActivityController<MainActivity> controller = Screens.mainBehindCheck();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(Id.bottom_navigation);
        // Choosing categories shows the first container and hides the third, the events page, so
        // isEventsShown turns false.
        nav.setSelectedItemId(Id.navigation_categories);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ((FragmentContainerView) main.contentBinding.first).getVisibility());
        assertEquals(View.GONE, ((FragmentContainerView) main.contentBinding.third).getVisibility());
        assertFalse(main.isEventsShown);

        // Back from another tab returns to events instead of leaving.
        main.onBackPressed();
        assertTrue(main.isEventsShown);
        assertEquals(View.VISIBLE, ((FragmentContainerView) main.contentBinding.third).getVisibility());
        // Back on events only arms exitPending; the activity keeps running.
        main.onBackPressed();
        assertTrue(main.exitPending);
        assertFalse(main.isFinishing());
        // 2100 ms of looper time passes the two-second window, so the armed exit is dropped.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse("the exit window closes after two seconds", main.exitPending);
        // Two presses with no time between them arm the exit and then use it.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pipSwitchWritesThePreference() throws Exception {
        MainActivity main = Screens.mainBehindCheck().get();
        main.pipModeSwitch.setChecked(false);
        // Each read passes the opposite default, so a pass proves the switch wrote the value
        // rather than the default being returned.
        assertFalse(main.getSharedPreferences("DataPreferences", 0).getBoolean("pip_mode", true));
        main.pipModeSwitch.setChecked(true);
        assertTrue(main.getSharedPreferences("DataPreferences", 0).getBoolean("pip_mode", false));
    }
}
