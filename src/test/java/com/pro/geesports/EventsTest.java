/*
 * Checks MainActivity's events tab, and the player reached from it, against the local server. It
 * covers the loaded list and message, filtering by sport tab, pull-to-refresh, the Base64 banner
 * served by AdServer on port 5050, event taps that start PlayerActivity, the live marker timed per
 * row, and the DateTimeUtils helpers. shown lays out the list so rows exist as children before a
 * test reads or clicks them.
 */
package com.pro.geesports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channels.HomeFragment;
import app.channels.MoreFragment;
import app.ui.Id;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import model.Event;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import server.AdServer;
import stubs.StubServer;
import util.DateTimeUtils;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private static HomeFragment home() throws Exception {
        return Screens.mainBehindCheck().get().eventsFragment;
    }

    private static int shown(HomeFragment home) {
        RecyclerView list = home.binding.recyclerView;
        // Laying out at 1080 by 1920 makes the RecyclerView create its row views; the returned
        // count comes from the adapter, not from the children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void eventsTabShowsTheServersEventsAndMessage() throws Exception {
        HomeFragment home = home();
        assertEquals(3, shown(home));
        assertEquals("Welcome! Tap here for the schedule.", home.binding.messageTxt.getText().toString());
        assertFalse(home.binding.swipeRefresh.isRefreshing());
        RecyclerView list = home.binding.recyclerView;
        TextView text = list.getChildAt(0).findViewById(Id.event_text);
        assertEquals("World Cup Final | ICC", text.getText().toString());
    }

    @Test
    public void eachSportTabShowsItsOwnList() throws Exception {
        HomeFragment home = home();
        // Each tab click narrows the adapter to one sport. The values 0 and 8 are View.VISIBLE and
        // View.GONE for the tabs' selection marks.
        home.binding.tabCric.performClick();
        assertEquals(1, home.adapter.getItemCount());
        assertEquals("Cricket", ((Event) home.adapter.items.get(0)).category);
        home.binding.tabOther.performClick();
        assertEquals("Tennis", ((Event) home.adapter.items.get(0)).category);
        assertEquals(0, home.binding.tabOtherSelected.getVisibility());
        assertEquals(8, home.binding.tabCricSelected.getVisibility());
        home.binding.tabFoot.performClick();
        assertEquals("Football", ((Event) home.adapter.items.get(0)).category);
        home.binding.tabAll.performClick();
        assertEquals(3, home.adapter.getItemCount());
    }

    @Test
    public void refreshReloadsAppJsonAndKeepsTheSelectedTab() throws Exception {
        HomeFragment home = home();
        home.binding.tabFoot.performClick();
        // StubServer's recorded paths are counted first, so only requests made after the refresh
        // are searched for /app.json.
        int before = StubServer.paths.size();
        // events is cleared so that its return to non-null marks the end of the reload.
        home.events = null;
        // The spinner is turned on by hand, as a swipe would, so the test can check that the load
        // turns it off.
        home.binding.swipeRefresh.setRefreshing(true);
        new app.channels.HomeCallback(home).onRefresh();
        Screens.waitFor(() -> home.events != null);
        assertTrue(StubServer.paths.subList(before, StubServer.paths.size()).contains("/app.json"));
        assertFalse(home.binding.swipeRefresh.isRefreshing());
        // The football tab chosen before the refresh still filters the reloaded events down to
        // one.
        assertEquals(1, home.adapter.getItemCount());
        assertEquals("Football", ((Event) home.adapter.items.get(0)).category);
    }

    @Test
    public void aBase64ScriptBannerIsServedOnPort5050() throws Exception {
        HomeFragment home = home();
        String html = "<script>var ad = 1;</script><p>Ad body</p>";
        // The banner is HTML encoded as single-line Base64. showBanner decodes it and serves it
        // inside a full HTML document on localhost:5050.
        home.bannerAd = Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        home.showBanner();
        assertNotNull(AdServer.instance);
        assertEquals(0, home.binding.bannerWeb.getVisibility());
        try (InputStream in = new URL("http://localhost:5050/").openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains(html));
            assertTrue(page.startsWith("<!DOCTYPE html>"));
        }
        // Plain text as the banner hides the banner layout (8 is View.GONE).
        home.bannerAd = "plain words";
        home.showBanner();
        assertEquals(8, home.binding.bannerLayout.getVisibility());
    }

    @Test
    public void anEventCardTapOpensThePlayerWithItsLinks() throws Exception {
        HomeFragment home = home();
        shown(home);
        // Row 1 is the second event, and the intent carries the links of the second entry of
        // appDetail.events unchanged.
        home.binding.recyclerView.getChildAt(1).findViewById(Id.event_card).performClick();
        Intent intent = Shadows.shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        String links = new JSONArray(((MainActivity) home.requireActivity()).appDetail.events).getJSONObject(1).getString("links");
        assertEquals(links, intent.getStringExtra("links"));
    }

    @Test
    public void thePlayerScreenShowsARandomChoiceOfTheLoadedEvents() throws Exception {
        HomeFragment home = home();
        shown(home);
        home.binding.recyclerView.getChildAt(0).findViewById(Id.event_card).performClick();
        Intent intent = Shadows.shadowOf(home.requireActivity()).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        MoreFragment more = (MoreFragment) player.getSupportFragmentManager().findFragmentById(Id.fragment_container);
        // The progress view shows (0) until the list loads. After a second of idle main looper it
        // is gone (8), and the list holds three events.
        assertEquals(0, ((View) more.binding.progressView).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = (RecyclerView) more.binding.listView;
        assertEquals(8, ((View) more.binding.progressView).getVisibility());
        assertEquals(0, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        player.finish();
    }

    @Test
    public void aTodayEventTurnsLiveAtItsTimeInTheRowThatShowsItAndAnUnreadableTimeNever() throws Exception {
        HomeFragment home = home();
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        utc.setTimeZone(DateTimeUtils.SERVER_ZONE);
        // The server-zone date and time two minutes from now, split into the date and HH:mm.
        String[] soon = utc.format(new Date(System.currentTimeMillis() + 120000)).split(" ");
        // Skips the test when those two minutes cross midnight in the server zone, since the event
        // must fall today.
        assumeTrue(DateTimeUtils.isToday(soon[0]));
        String first = "{\"category\": \"Cricket\", \"date\": \"" + soon[0] + "\", \"time\": \"" + soon[1] + "\"}";
        String tba = "{\"category\": \"Cricket\", \"date\": \"" + soon[0] + "\", \"time\": \"TBA\"}";
        home.showEvents(new JSONArray("[" + first + ", " + tba + "]"));
        shown(home);
        // the rows are bound again the other way round before the first event's time comes
        home.showEvents(new JSONArray("[" + tba + ", " + first + "]"));
        shown(home);
        // Three minutes pass the first event's time, so any timer armed for it has fired by now.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        View card = home.binding.recyclerView.getChildAt(0);
        // Row 0 now shows the TBA event. It must not turn live from a timer armed while the row
        // held the first event, and it keeps its time text.
        assertEquals(View.GONE, card.findViewById(Id.live_anim_view).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(Id.time_text).getVisibility());
        assertEquals("TBA", ((TextView) card.findViewById(Id.time_text)).getText().toString());
        View live = home.binding.recyclerView.getChildAt(1);
        // Row 1, which now holds the first event, shows the live animation in place of its time.
        assertEquals(View.VISIBLE, live.findViewById(Id.live_anim_view).getVisibility());
        assertEquals(View.GONE, live.findViewById(Id.time_text).getVisibility());
    }

    @Test
    public void dateTimeUtilsTellLiveTodayAndUpcoming() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // The default zone is fixed at GMT+05:30 and restored in finally, so other tests keep
            // theirs.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
            assertTrue(DateTimeUtils.isLive("2020-01-01", "10:00"));
            assertFalse(DateTimeUtils.isLive("2099-01-01", "10:00"));
            assertFalse("an unreadable time is never live", DateTimeUtils.isLive("soon", "?"));
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US) {{
                setTimeZone(DateTimeUtils.SERVER_ZONE);
            }}.format(new java.util.Date());
            assertTrue(DateTimeUtils.isToday(today));
            assertFalse(DateTimeUtils.isToday("2099-01-01"));
            assertEquals(0, DateTimeUtils.millisUntil("00:00"));
            // toLocal adds 5 h 30 min: 18:00 becomes 23:30, and 23:59 runs past midnight to 05:29
            // with the date moved on. The server zone therefore sits at offset zero on these
            // dates.
            assertEquals("2030-05-20|23:30", DateTimeUtils.toLocal("2030-05-20|18:00"));
            assertEquals("2030-05-21|05:29", DateTimeUtils.toLocal("2030-05-20|23:59"));
            // formatTime gives a 12-hour time with AM or PM and returns unreadable text as it
            // came.
            assertEquals("06:05 PM", DateTimeUtils.formatTime("18:05"));
            assertEquals("later", DateTimeUtils.formatTime("later"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
