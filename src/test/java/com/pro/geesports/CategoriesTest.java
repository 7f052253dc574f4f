/*
 * Runs MainActivity's categories tab against the local server on port 8765 and checks each step a
 * user takes. The steps are: the category list, opening an M3U or custom category into
 * ChannelsFragment, the parsed channel links, a tap into PlayerActivity and its MoreFragment,
 * failed and retried loads, search filtering, and leaving category mode with back. The helpers
 * share one order: select the tab and idle the main looper, lay out a list so its rows exist as
 * children, click a row, then wait until the fragment's refresh spinner stops, which marks the end
 * of a load.
 */
package com.pro.geesports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.channels.CategoriesCallback;
import app.channels.CategoriesFragment;
import app.channels.ChannelsCallback;
import app.channels.ChannelsFragment;
import app.channels.MoreFragment;
import app.ui.Id;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import main.SearchQueryListener;

import model.Category;
import model.Channel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private static MainActivity categoriesTab() throws Exception {
        MainActivity main = Screens.mainBehindCheck().get();
        ((BottomNavigationView) main.findViewById(Id.bottom_navigation)).setSelectedItemId(Id.navigation_categories);
        ShadowLooper.idleMainLooper();
        return main;
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A MeasureSpec of 0 is unspecified with size 0. The layout at 1080 by 1920 then makes the
        // adapter create row views, so getChildAt finds them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static ChannelsFragment open(MainActivity main, int category) throws Exception {
        RecyclerView list = laidOut(main.categoriesFragment.binding.recyclerView);
        // category is a child index in the laid-out list; 0 is the first card shown.
        list.getChildAt(category).findViewById(Id.category_card).performClick();
        ShadowLooper.idleMainLooper();
        ChannelsFragment channels = main.channelsFragment;
        // The channels arrive later, so the wait lasts until the binding exists and the spinner is
        // off.
        Screens.waitFor(() -> channels.binding != null && !channels.binding.swipeRefresh.isRefreshing());
        return channels;
    }

    /** A pull to refresh through the fragment's callback, until the load ends. */
    private static void refresh(SwipeRefreshLayout swipe, SwipeRefreshLayout.OnRefreshListener callback) throws InterruptedException {
        // The spinner is turned on first because the wait below ends when it goes off; without
        // this, the wait could pass before the load even starts.
        swipe.setRefreshing(true);
        callback.onRefresh();
        Screens.waitFor(() -> !swipe.isRefreshing());
    }

    private static String link(Channel channel, boolean encoded) throws Exception {
        // Custom categories carry their links Base64-encoded and M3U ones as plain JSON. Either
        // way, the first entry of the links array is returned.
        String text = encoded ? new String(Base64.decode(channel.links, Base64.DEFAULT)) : channel.links;
        return new JSONObject(text).getJSONArray("links").getJSONObject(0).getString("link");
    }

    @Test
    public void categoriesTabListsTheServersCategories() throws Exception {
        CategoriesFragment categories = categoriesTab().categoriesFragment;
        // The server lists two categories, with "Sports TV" first, and no empty message shows.
        assertEquals(2, categories.adapter.getItemCount());
        assertEquals("Sports TV", ((Category) categories.items.get(0)).name);
        assertEquals(View.GONE, categories.binding.emptyText.getVisibility());
    }

    @Test
    public void anM3uCategoryShowsItsChannelsWithTheHeaderOptionsInEachLink() throws Exception {
        MainActivity main = categoriesTab();
        ChannelsFragment channels = open(main, 0);
        // Opening a category enters category mode: the bottom bar hides and the second container
        // shows the channels.
        assertTrue(main.isCategoryMode);
        assertEquals(View.GONE, main.findViewById(Id.bottom_navigation).getVisibility());
        assertEquals(View.VISIBLE, ((FragmentContainerView) main.contentBinding.second).getVisibility());
        assertEquals(3, channels.items.size());
        String base = "http://localhost:8765/";
        // Header options follow the URL after "|" as key=value pairs joined by "&", in the order
        // cookie, origin, referer, user-agent. The second channel has only a referer, and the
        // third has none, so its URL gets no "|".
        assertEquals(base + "streams/sports1.m3u8|cookie=session=abc&origin=" + base + "&referer=" + base
                + "ref&user-agent=StubPlayer/1.0", link((Channel) channels.items.get(0), false));
        assertEquals(base + "streams/sports2.m3u8|referer=" + base + "ref2", link((Channel) channels.items.get(1), false));
        assertEquals(base + "streams/sports3.m3u8", link((Channel) channels.items.get(2), false));
        assertEquals(base + "logos/sports.png", ((Channel) channels.items.get(0)).logoUrl);
        // the name is all after the comma that ends the attributes (a quoted one doesn't)
        assertEquals("Sports One", ((Channel) channels.items.get(0)).name);
        assertEquals("Sports Two, Hindi", ((Channel) channels.items.get(1)).name);
    }

    @Test
    public void aCustomCategoryShowsItsJsonChannelsAndATapOpensThePlayer() throws Exception {
        MainActivity main = categoriesTab();
        ChannelsFragment channels = open(main, 1);
        assertEquals(2, channels.items.size());
        Channel first = (Channel) channels.items.get(0);
        assertEquals("News 24", first.name);
        // This link is decoded from Base64 before parsing, unlike the M3U ones.
        assertEquals("http://localhost:8765/streams/news24.m3u8|user-agent=NewsPlayer", link(first, true));
        laidOut(channels.binding.recyclerView).getChildAt(0).findViewById(Id.channel_card).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player receives the links still encoded, as stored, flagged by isEncoded.
        assertEquals(first.links, intent.getStringExtra("links"));
        assertTrue(intent.getBooleanExtra("isEncoded", false));
    }

    @Test
    public void thePlayerUnderAnOpenCategoryShowsItsChannelsAndATapPlaysOne() throws Exception {
        MainActivity main = categoriesTab();
        ChannelsFragment channels = open(main, 0);
        laidOut(channels.binding.recyclerView).getChildAt(0).findViewById(Id.channel_card).performClick();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        MoreFragment more = (MoreFragment) player.getSupportFragmentManager().findFragmentById(Id.fragment_container);
        // MoreFragment's list appears only after the main looper has run on, so one second is
        // idled for it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = laidOut((RecyclerView) more.binding.listView);
        assertEquals(3, list.getAdapter().getItemCount());
        // The player's list holds three of the open category's channels, so a tap in it plays
        // another channel of that category.
        assertTrue(channels.items.containsAll(more.channelsAdapter.items));
        Channel shown = (Channel) more.channelsAdapter.items.get(1);
        list.getChildAt(1).findViewById(Id.channel_card).performClick();
        Intent next = Shadows.shadowOf(player).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shown.links, next.getStringExtra("links"));
        player.finish();
    }

    @Test
    public void aFailedLoadShowsTheEmptyTextAndARefreshThatLoadsShowsTheListAlone() throws Exception {
        MainActivity main = categoriesTab();
        Category missing = new Category();
        missing.name = "Gone";
        missing.link = "missing.json";
        missing.type = "custom";
        // A made-up custom category whose file the server does not have, passed straight to the
        // listener instead of through a card click.
        main.categoriesFragment.listener.onCategoryClick(missing);
        ShadowLooper.idleMainLooper();
        ChannelsFragment channels = main.channelsFragment;
        Screens.waitFor(() -> channels.binding != null && !channels.binding.swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, channels.binding.emptyText.getVisibility());
        assertEquals(View.GONE, channels.binding.recyclerView.getVisibility());
        // a refresh that loads shows the list alone
        channels.url = channels.url.replace("missing.json", "channels.json");
        refresh(channels.binding.swipeRefresh, new ChannelsCallback(channels));
        assertEquals(View.VISIBLE, channels.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, channels.binding.emptyText.getVisibility());
    }

    @Test
    public void searchNarrowsTheShownListAndClearingRestoresIt() throws Exception {
        MainActivity main = categoriesTab();
        SearchQueryListener search = new SearchQueryListener(main);
        CategoriesFragment categories = main.categoriesFragment;
        // Queries match regardless of case: "NEWS" leaves one of the two categories.
        search.onQueryTextChange("NEWS");
        assertEquals(1, categories.adapter.getItemCount());
        search.onQueryTextChange("zzz");
        assertEquals("No Category Found.", categories.binding.emptyText.getText().toString());
        // a refresh under the query shows the no-result text alone
        refresh(categories.binding.swipeRefresh, new CategoriesCallback(categories));
        assertEquals(View.VISIBLE, categories.binding.emptyText.getVisibility());
        assertEquals(View.GONE, categories.binding.recyclerView.getVisibility());
        // Clearing the query brings back both categories and shows the list again.
        search.onQueryTextChange("");
        assertEquals(2, categories.adapter.getItemCount());
        assertEquals(View.VISIBLE, categories.binding.recyclerView.getVisibility());

        // The same listener filters ChannelsFragment once a category is open: "two" matches only
        // "Sports Two, Hindi".
        ChannelsFragment channels = open(main, 0);
        search.onQueryTextChange("two");
        assertEquals(1, channels.adapter.getItemCount());
        search.onQueryTextChange("nothing");
        assertEquals("No Channel Found.", channels.binding.emptyText.getText().toString());
        // a refresh under the query shows the no-result text alone
        refresh(channels.binding.swipeRefresh, new ChannelsCallback(channels));
        assertEquals(View.VISIBLE, channels.binding.emptyText.getVisibility());
        assertEquals(View.GONE, channels.binding.recyclerView.getVisibility());
        search.onQueryTextChange("");
        assertEquals(3, channels.adapter.getItemCount());
    }

    @Test
    public void backLeavesCategoryMode() throws Exception {
        MainActivity main = categoriesTab();
        open(main, 1);
        // Back from an open category restores the tab layout: the bottom bar and first container
        // show, the second hides, and isEventsShown is false.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isCategoryMode);
        assertEquals(View.VISIBLE, main.findViewById(Id.bottom_navigation).getVisibility());
        assertEquals(View.VISIBLE, ((FragmentContainerView) main.contentBinding.first).getVisibility());
        assertEquals(View.GONE, ((FragmentContainerView) main.contentBinding.second).getVisibility());
        assertFalse(main.isEventsShown);
    }
}
