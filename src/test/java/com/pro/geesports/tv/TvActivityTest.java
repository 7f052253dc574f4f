/*
 * Tests for TvActivity started from the platform choice's TV button. startTv can swap the intent's
 * events JSON before the activity is built. shown turns the visible texts under a view into
 * newline-joined lines that the assertions search. Each test then drives the tabs, the event
 * cards' live state, the category taps that load channels, or the back presses, idling the main
 * looper or waiting on loads between steps.
 */
package com.pro.geesports.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Id;

import com.pro.geesports.Screens;

import fragments.ChannelsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import models.AppDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvActivityTest {
    /** The platform choice's TV button (mode 1) with app.json's categories and events (or these) starts TvActivity. */
    static TvActivity startTv(String events) throws Exception {
        Intent intent = Screens.choose(1);
        if (events != null) {
            // The detail is put back under the same key, so the activity reads the replaced events
            // whether or not the extra handed out was a copy.
            AppDetail detail = intent.getParcelableExtra("appDetail", AppDetail.class);
            detail.events = events;
            intent.putExtra("appDetail", detail);
        }
        TvActivity tv = Robolectric.buildActivity(TvActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return tv;
    }

    /** The texts on screen under a view, skipping what is hidden. */
    static String shown(View view) {
        // INVISIBLE and GONE views both yield nothing, and so do their children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // A TextView ends the walk with its text and a newline, so "Sports TV\nNews\n" checks both
        // order and adjacency.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder texts = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is neither a TextView nor
        // a ViewGroup yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Opens the categories tab and taps the category in that row. */
    static void tapCategory(TvActivity tv, int row) {
        // The looper must run after the tab click so the categories list is attached and laid out;
        // getChildAt counts laid-out children, not adapter positions.
        tv.binding.tabCats.performClick();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) tv.categoriesFragment.getView()).getChildAt(row).performClick();
    }

    @Test
    public void platformChoiceListsEventsThenCategories() throws Exception {
        TvActivity tv = startTv(null);
        assertTrue(shown(tv.binding.mainContainer).contains("Cricket | World Cup Final"));
        assertTrue(shown(tv.binding.mainContainer).contains("Derby"));

        tv.binding.tabCats.performClick();
        ShadowLooper.idleMainLooper();
        String categories = shown(tv.binding.mainContainer);
        assertTrue(categories, categories.contains("Sports TV\nNews\n"));
        assertFalse(categories.contains("World Cup Final"));
        assertEquals(View.VISIBLE, tv.binding.tabCatsSelected.getVisibility());
        assertEquals(View.INVISIBLE, tv.binding.tabEventsSelected.getVisibility());
    }

    @Test
    public void todaysEventTurnsLiveAtItsTime() throws Exception {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The event is set two minutes ahead in UTC, split into date and time fields.
        String[] soon = utc.format(new Date(System.currentTimeMillis() + 120000)).split(" ");
        // The test is skipped when now and two minutes ahead fall on different UTC dates, since
        // the event must be dated today.
        assumeTrue(utc.format(new Date()).startsWith(soon[0]));
        TvActivity tv = startTv("[{\"category\": \"Cricket\", \"title\": \"Soon\", \"date\": \"" + soon[0] + "\", \"time\": \"" + soon[1] + "\"},"
                + " {\"category\": \"Cricket\", \"title\": \"Later\", \"date\": \"" + soon[0] + "\", \"time\": \"TBA\"}]");
        View card = ((RecyclerView) tv.eventsFragment.getView()).getChildAt(0);
        assertEquals(View.GONE, card.findViewById(Id.live_anim_view).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(Id.time_text).getVisibility());

        // Three minutes of looper time takes the clock past the start time, and the card switches
        // from its time to the live animation without being rebound.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertEquals(View.VISIBLE, card.findViewById(Id.live_anim_view).getVisibility());
        assertEquals(View.GONE, card.findViewById(Id.time_text).getVisibility());
        // an unreadable time never turns live
        View later = ((RecyclerView) tv.eventsFragment.getView()).getChildAt(1);
        assertEquals(View.GONE, later.findViewById(Id.live_anim_view).getVisibility());
        assertEquals(View.VISIBLE, later.findViewById(Id.time_text).getVisibility());
    }

    @Test
    public void categoryTapShowsChannelsAndAnotherReloadsThem() throws Exception {
        TvActivity tv = startTv(null);
        tapCategory(tv, 0);
        Screens.waitFor(() -> shown(tv.binding.channelsContainer).contains("Sports Plain"));
        assertEquals(View.GONE, tv.binding.mainView.getVisibility());
        assertEquals(View.GONE, tv.binding.mainContainer.getVisibility());
        ChannelsFragment channels = (ChannelsFragment) tv.application.currentFragment;
        assertEquals("Sports TV", ((TextView) channels.binding.titleView).getText().toString());

        ((RecyclerView) tv.categoriesFragment.getView()).getChildAt(1).performClick();
        Screens.waitFor(() -> shown(tv.binding.channelsContainer).contains("News 24"));
        assertSame(channels, tv.application.currentFragment);
        assertEquals("News", ((TextView) channels.binding.titleView).getText().toString());
        assertFalse(shown(tv.binding.channelsContainer).contains("Sports Plain"));
    }

    @Test
    public void backClosesChannelsThenExitsOnASecondPress() throws Exception {
        TvActivity tv = startTv(null);
        tapCategory(tv, 0);
        Screens.waitFor(() -> shown(tv.binding.channelsContainer).contains("Sports One"));

        // The first back only closes the channels panel and brings the main view back with the
        // categories tab still shown.
        tv.onBackPressed();
        assertEquals(View.GONE, tv.binding.channelsContainer.getVisibility());
        assertEquals(View.VISIBLE, tv.binding.mainView.getVisibility());
        assertTrue(shown(tv.binding.mainContainer).contains("Sports TV"));
        tv.onBackPressed();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        // Past the two seconds, a press asks again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Once the two-second window has passed, a press only warns again; the next press inside
        // the window finishes the activity.
        tv.onBackPressed();
        assertFalse(tv.isFinishing());
        tv.onBackPressed();
        assertTrue(tv.isFinishing());
    }
}
