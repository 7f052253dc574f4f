/*
 * Tests the TV player screen under Robolectric by opening it the way a tap on the TV screen does.
 * channelTap and tapEvent start TvActivity, click a channel row or a one-event row, and build
 * TvPlayerActivity from the intent that click started. The tests then check what the player asked
 * the local server for, using PlayerActivityTest.request, along with the play and pause buttons,
 * link focus and selection, and the subtitle size list in the settings.
 */
package com.pro.geesports.tv;

import static com.pro.geesports.PlayerActivityTest.request;
import static com.pro.geesports.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Id;

import com.pro.geesports.PlayerActivityTest;

import fragments.ChannelsFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import player.PlayerControls;

import tv.channels.LinkViewHolder;

@RunWith(RobolectricTestRunner.class)
public class TvPlayerActivityTest {
    /** Taps the News category's channel in that row and opens the player the tap starts. */
    static ActivityController<TvPlayerActivity> channelTap(int row) throws Exception {
        TvActivity tv = TvActivityTest.startTv(null);
        TvActivityTest.tapCategory(tv, 1);
        // Rows exist only once the channel list has shown its titles, so getChildAt(row) would
        // return null without this wait.
        waitFor(() -> TvActivityTest.shown(tv.binding.channelsContainer).contains("World News"));
        ((RecyclerView) ((ChannelsFragment) tv.application.currentFragment).binding.channelsList).getChildAt(row).performClick();
        // Robolectric records the started intent but does not launch it, so the player is built
        // from that intent; setup takes it through create, start and resume.
        return Robolectric.buildActivity(TvPlayerActivity.class, shadowOf(tv).getNextStartedActivity()).setup();
    }

    /**
     * For tests that only need the running activity and do not drive its lifecycle themselves.
     */
    static TvPlayerActivity tapChannel(int row) throws Exception {
        return channelTap(row).get();
    }

    /** Starts the TV screen with one event of these links and opens the player its tap starts. */
    static TvPlayerActivity tapEvent(String links) throws Exception {
        // One event whose links field is the given string, so row 0 of the events list is that
        // event.
        TvActivity tv = TvActivityTest.startTv(new JSONArray().put(new JSONObject().put("category", "Cricket")
                .put("title", "Final").put("date", "2030-01-01").put("time", "10:00").put("links", links)).toString());
        ((RecyclerView) tv.eventsFragment.getView()).getChildAt(0).performClick();
        return Robolectric.buildActivity(TvPlayerActivity.class, shadowOf(tv).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aChannelTapPlaysItsFirstLinkWithTheLinksHeaders() throws Exception {
        tapChannel(0);
        // The server's header map normalises names, so the request's user-agent header is read
        // under the key "User-agent".
        assertEquals("NewsPlayer", request("/streams/news24.m3u8").get("User-agent").get(0));
    }

    @Test
    public void aStoppedPlayerPausesWithItsPlayButtonShownAndPlayPlaysAgain() throws Exception {
        ActivityController<TvPlayerActivity> controller = channelTap(0);
        TvPlayerActivity player = controller.get();
        assertTrue(player.player.getPlayWhenReady());
        // Stopping the screen must drop playWhenReady and swap the Pause button for Play.
        controller.pause().stop();
        assertFalse(player.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, player.controlsBinding.tvPlayButton.getVisibility());
        assertEquals(View.GONE, player.controlsBinding.tvPauseButton.getVisibility());
        // Only the Play tap after restart and resume is checked to start playback again.
        controller.restart().resume();
        player.controlsBinding.tvPlayButton.performClick();
        assertTrue(player.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, player.controlsBinding.tvPauseButton.getVisibility());
    }

    @Test
    public void anEventsEscapedFirstLinkIsCleaned() throws Exception {
        TvPlayerActivity player = tapEvent(PlayerActivityTest.ESCAPED);
        assertEquals("HlsAgent", request("/streams/live.m3u8").get("User-agent").get(0));
        assertEquals("http://localhost:8765/streams/live.m3u8|user-agent=HlsAgent", player.currentUrl);
    }

    @Test
    public void withNoLinksPauseThenPlayDoNothing() throws Exception {
        // A links string that cannot be read leaves the player with no links, so neither button
        // may load a media item or change the shown button.
        TvPlayerActivity player = tapEvent("unreadable");
        player.controlsBinding.tvPauseButton.performClick();
        player.controlsBinding.tvPlayButton.performClick();
        assertEquals(View.VISIBLE, player.controlsBinding.tvPlayButton.getVisibility());
        assertEquals(0, player.player.getMediaItemCount());
    }

    @Test
    public void dpadRightMovesFocusToTheNextLinkAndSelectsIt() throws Exception {
        // Row 1's channel has at least two links, world.m3u8 and world_b.m3u8, which the later
        // tests rely on.
        TvPlayerActivity player = tapChannel(1);
        RecyclerView links = player.layoutBinding.linksList;
        // requestFocus returns true only for a focusable, attached button, so this also proves
        // focus starts on link 0.
        assertTrue(((LinkViewHolder) links.findViewHolderForAdapterPosition(0)).button.requestFocus());
        // the key goes through the focused window as a remote's does: to the focused view, then to focus navigation
        links.getViewRootImpl().windowFocusChanged(true);
        links.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Runs the queued key handling and the focus move before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(((LinkViewHolder) links.findViewHolderForAdapterPosition(1)).button.isFocused());
        // Selection follows focus, so moving right to link 1 also selects it.
        assertEquals(1, player.linksAdapter.selectedPosition);
    }

    @Test
    public void aLinkTapPlaysTheTappedLink() throws Exception {
        TvPlayerActivity player = tapChannel(1);
        // The first link has already been requested before the tap, so a request for world_b.m3u8
        // can only come from the tap.
        request("/streams/world.m3u8");
        ((LinkViewHolder) player.layoutBinding.linksList.findViewHolderForAdapterPosition(1)).button.performClick();
        request("/streams/world_b.m3u8");
        assertEquals("http://localhost:8765/streams/world_b.m3u8", player.currentUrl);
        // A tap moves the adapter's focused position to the tapped link as well as playing it.
        assertEquals(1, player.linksAdapter.focusedPosition);
    }

    @Test
    public void aPlayerErrorShowsThePlayButton() throws Exception {
        TvPlayerActivity player = tapChannel(0);
        // Playback starts at once, so Pause shows until the failure arrives.
        assertEquals(View.VISIBLE, player.controlsBinding.tvPauseButton.getVisibility());
        // the stream is not served, so the player fails
        waitFor(() -> player.userPaused);
        assertEquals(View.VISIBLE, player.controlsBinding.tvPlayButton.getVisibility());
        assertEquals(View.GONE, player.controlsBinding.tvPauseButton.getVisibility());
        // The error also hides the loading spinner, so a failed stream does not look as if it is
        // still loading.
        assertEquals(View.GONE, player.layoutBinding.progressBar.getVisibility());
    }

    @Test
    public void aSubtitleSizeTapChecksItsRowAndClosesTheList() throws Exception {
        PlayerControls controls = tapChannel(0).layoutBinding.controls;
        controls.findViewById(Id.btn_settings).performClick();
        // Lets the settings list fill its rows before a row is clicked.
        ShadowLooper.idleMainLooper();
        controls.settingsList.getChildAt(2).performClick();
        assertEquals(View.GONE, controls.settingsList.getVisibility());

        // Reopening the list shows whether the choice was kept.
        controls.findViewById(Id.btn_settings).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, controls.settingsList.getChildAt(2).findViewById(androidx.media3.ui.R.id.exo_check).getVisibility());
        // Unchecked rows keep their check view INVISIBLE rather than GONE, so only the chosen row,
        // 2, shows its mark.
        assertEquals(View.INVISIBLE, controls.settingsList.getChildAt(1).findViewById(androidx.media3.ui.R.id.exo_check).getVisibility());
    }
}
