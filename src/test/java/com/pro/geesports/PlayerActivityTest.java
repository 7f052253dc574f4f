/*
 * Robolectric tests that start PlayerActivity from intents holding a links JSON and judge what it
 * plays by the requests StubServer records. They also cover lifecycle pausing, picture-in-picture,
 * switching links, the error state, drag gestures and the track dialog. Every launch goes through
 * start, which brings the stub server up before the activity is built. cardTap sends LINKS
 * Base64-encoded with isEncoded set, while other tests pass ESCAPED or a LinkItem as they are.
 * request reads the server's shared paths and requests lists, whose entries sit at matching
 * indexes.
 */
package com.pro.geesports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.channels.MoreFragment;
import app.player.ui.TrackSelectionFragment;
import app.ui.Id;
import app.ui.adapter.LinkViewHolder;

import com.google.android.material.tabs.TabLayout;

import model.LinkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /** A card's links as the card tap hands them on; a custom list's are Base64. */
    static final String LINKS = "{\"links\":[{\"name\":\"Link 1\",\"link\":\"http://localhost:8765/streams/one.m3u8"
            + "|cookie=s=1&origin=http://o.example&referer=http://r.example/&user-agent=TestAgent\",\"api\":\"\"},"
            + "{\"name\":\"Link 2\",\"link\":\"http://localhost:8765/streams/two.m3u8\",\"api\":\"\"}]}";

    /** A link written with escaped slashes, to the HLS playlist the stub server serves. */
    public static final String ESCAPED = "{\"links\":[{\"name\":\"HLS\",\"link\":"
            + "\"http:\\\\/\\\\/localhost:8765\\\\/streams\\\\/live.m3u8|user-agent=HlsAgent\"}]}";

    /**
     * The server is started first so that the load PlayerActivity makes during setup has something
     * to reach. setClass aims the caller's intent at PlayerActivity, and setup runs the activity
     * through create, start, resume and visible.
     */
    static ActivityController<PlayerActivity> start(Intent intent) throws Exception {
        StubServer.start();
        intent.setClass(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    static PlayerActivity open(Intent intent) throws Exception {
        return start(intent).get();
    }

    static PlayerActivity cardTap() throws Exception {
        Intent intent = new Intent();
        // Base64.DEFAULT wraps long output in line breaks, so this extra holds a multi-line
        // encoding of LINKS, paired with isEncoded set to true.
        intent.putExtra("links", Base64.encodeToString(LINKS.getBytes("UTF-8"), Base64.DEFAULT));
        intent.putExtra("isEncoded", true);
        return open(intent);
    }

    public static Map<String, List<String>> request(String path) throws InterruptedException {
        // Runs the main looper until the server has seen the path, then uses that path's index to
        // pick the matching entry in requests. indexOf finds the first request for the path, so a
        // reload still returns the first load's headers. A path that never arrives makes waitFor
        // fail the test.
        Screens.waitFor(() -> StubServer.paths.contains(path));
        return StubServer.requests.get(StubServer.paths.indexOf(path));
    }

    static void touch(View view, int action, float x, float y) {
        // The down time and the event time are both now and the meta state is zero, so each call
        // is one standalone event; a gesture needs one call per action.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void aChannelTapPlaysItsFirstLinkWithTheLinksHeaders() throws Exception {
        cardTap();
        Map<String, List<String>> headers = request("/streams/one.m3u8");
        // The pipe suffix is split into headers at each ampersand, and only the first equals sign
        // of a pair ends the name, so the cookie keeps its own equals sign and reads s=1.
        assertEquals("s=1", headers.get("Cookie").get(0));
        assertEquals("http://o.example", headers.get("Origin").get(0));
        assertEquals("http://r.example/", headers.get("Referer").get(0));
        assertEquals("TestAgent", headers.get("User-agent").get(0));
    }

    @Test
    public void anEscapedFirstLinkIsCleanedAndItsHlsPlaylistAndSegmentCarryItsHeaders() throws Exception {
        Intent intent = new Intent();
        // ESCAPED goes in as plain JSON with no isEncoded flag. Its Java literal puts two
        // backslashes before each slash, and JSON parsing turns them into one, so the player
        // receives http:\/\/localhost and must strip the backslashes before it can reach
        // /streams/live.m3u8.
        intent.putExtra("links", ESCAPED);
        PlayerActivity player = open(intent);
        assertEquals("HlsAgent", request("/streams/live.m3u8").get("User-agent").get(0));
        // The segment is fetched after the playlist is parsed, and it must carry the same HlsAgent
        // header, so the pipe headers go with every request of the stream.
        assertEquals("HlsAgent", request("/streams/live0.mp3").get("User-agent").get(0));
        Screens.waitFor(() -> !player.player.getCurrentTracks().isEmpty());
        // currentUrl keeps the cleaned link with its pipe suffix still attached.
        assertEquals("http://localhost:8765/streams/live.m3u8|user-agent=HlsAgent", player.currentUrl);
    }

    /** A player of the served HLS stream, as a card tap starts it. */
    static ActivityController<PlayerActivity> playing() throws Exception {
        ActivityController<PlayerActivity> player = start(new Intent().putExtra("links", ESCAPED));
        assertTrue(player.get().player.getPlayWhenReady());
        return player;
    }

    static void assertPaused(PlayerActivity player) {
        assertFalse(player.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, player.controlsBinding.playButton.getVisibility());
        assertEquals(View.GONE, player.controlsBinding.pauseButton.getVisibility());
    }

    @Test
    public void aMoreListTapOpensASecondPlayerAndTheStoppedFirstPausesUntilPlay() throws Exception {
        // MainActivity comes up first, past its integrity check, with the device's
        // picture-in-picture feature on.
        Screens.mainBehindCheck();
        ActivityController<PlayerActivity> first = playing();
        MoreFragment more = (MoreFragment) first.get().getSupportFragmentManager().findFragmentById(Id.fragment_container);
        // One second of looper time lets MoreFragment load and lay out its list before the first
        // card is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CategoriesTest.laidOut((RecyclerView) more.binding.listView).getChildAt(0).findViewById(Id.event_card).performClick();
        // Replays Android's order when one activity starts another: the first pauses, the second
        // is built from the intent the tap started and resumed, and only then is the first
        // stopped.
        first.pause();
        PlayerActivity second = Robolectric.buildActivity(PlayerActivity.class, Shadows.shadowOf(first.get()).getNextStartedActivity()).setup().get();
        first.stop();
        assertPaused(first.get());
        assertTrue(second.player.getPlayWhenReady());
        // back on the first player, play plays again
        first.restart().resume();
        first.get().controlsBinding.playButton.performClick();
        assertTrue(first.get().player.getPlayWhenReady());
        second.finish();
    }

    @Test
    public void leavingThePlayerGoesPictureInPictureOnlyWhileTheDrawersSwitchIsOnAndPlaysThereUntilStopped() throws Exception {
        MainActivity main = Screens.mainBehindCheck().get();
        ActivityController<PlayerActivity> pip = playing();
        // callActivityOnUserLeaving runs the user-leave hint, as pressing Home would, and the
        // player answers it by entering picture-in-picture while the switch is on.
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(pip.get());
        assertTrue(pip.get().isInPictureInPictureMode());
        // its small window shows while Android only pauses it; closing the window stops it
        pip.pause();
        assertTrue(pip.get().player.getPlayWhenReady());
        pip.stop();
        assertPaused(pip.get());

        // Switching it off writes the preference, so the player cardTap starts next stays out of
        // picture-in-picture when the user leaves.
        main.pipModeSwitch.setChecked(false);
        PlayerActivity again = cardTap();
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(again);
        assertFalse(again.isInPictureInPictureMode());
    }

    @Test
    public void aLinksTapPlaysTheTappedLink() throws Exception {
        PlayerActivity player = cardTap();
        // Waiting for the first link's request means any request for two.m3u8 can only come from
        // the tap on the second row.
        request("/streams/one.m3u8");
        ((LinkViewHolder) player.layoutBinding.linksList.findViewHolderForAdapterPosition(1)).button.performClick();
        Map<String, List<String>> headers = request("/streams/two.m3u8");
        // Link 2 has no pipe suffix, so none of Link 1's headers follow it.
        assertFalse(headers.containsKey("Cookie"));
        assertEquals("http://localhost:8765/streams/two.m3u8", player.currentUrl);
        assertEquals(1, player.linksAdapter.selectedPosition);
    }

    @Test
    public void aPlayerErrorShowsThePlayButton() throws Exception {
        PlayerActivity player = cardTap();
        assertEquals(View.VISIBLE, player.controlsBinding.pauseButton.getVisibility());
        // the stream is not served, so the player fails
        Screens.waitFor(() -> player.playbackFailed);
        assertEquals(View.VISIBLE, player.controlsBinding.playButton.getVisibility());
        assertEquals(View.GONE, player.controlsBinding.pauseButton.getVisibility());
        assertEquals(View.GONE, player.layoutBinding.loadingView.getVisibility());
    }

    @Test
    public void aHorizontalDragSeeksAndTheCardHidesAfterTheDelay() throws Exception {
        PlayerActivity player = cardTap();
        PlayerView view = player.layoutBinding.playerView;
        touch(view, MotionEvent.ACTION_DOWN, 100, 120);
        // half the screen's width to the right: 30 s
        touch(view, MotionEvent.ACTION_MOVE, 100 + view.getWidth() / 2f, 120);
        assertEquals(View.VISIBLE, player.layoutBinding.seekCard.getVisibility());
        assertEquals("00:30", player.layoutBinding.seekText.getText().toString());
        // The card is still up at 990 ms and gone 20 ms later, at 1010 ms, so it hides about one
        // second after the drag.
        ShadowLooper.idleMainLooper(990, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, player.layoutBinding.seekCard.getVisibility());
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, player.layoutBinding.seekCard.getVisibility());
        assertEquals(30000, player.player.getCurrentPosition());
    }

    @Test
    public void aVerticalDragSetsVolumeOnTheRightAndBrightnessOnTheLeft() throws Exception {
        PlayerActivity player = cardTap();
        PlayerView view = player.layoutBinding.playerView;
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Three quarters across puts the drag on the right half, where vertical drags set the
        // volume; the quarter-width drag further down is on the left half, for brightness.
        float right = view.getWidth() * 0.75f;
        touch(view, MotionEvent.ACTION_DOWN, right, 150);
        touch(view, MotionEvent.ACTION_MOVE, right, 30);
        touch(view, MotionEvent.ACTION_UP, right, 30);
        // The upward drag of 120 px, from y 150 to 30, is taken as a fraction of the view's
        // height, scaled to the stream's maximum and rounded. With a height of 480 px and a
        // maximum of 15 that is 0.25 × 15 = 3.75, so 4.
        assertEquals(Math.round(120f / view.getHeight() * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        float left = view.getWidth() * 0.25f;
        touch(view, MotionEvent.ACTION_DOWN, left, 150);
        touch(view, MotionEvent.ACTION_MOVE, left, 30);
        // Checked mid-drag with no ACTION_UP: the brightness should be 0.5 plus the same 120 px
        // fraction of the height, within 0.001, so 0.75 at 480 px.
        assertEquals(0.5f + 120f / view.getHeight(), player.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void theTrackDialogsOkWritesTheChosenTrackToThePlayer() throws Exception {
        LinkItem clip = new LinkItem();
        clip.url = "http://localhost:8765/clip.wav";
        Intent intent = new Intent();
        intent.putExtra("links_model", clip);
        PlayerActivity player = open(intent);
        Screens.waitFor(() -> !player.player.getCurrentTracks().isEmpty());
        player.controlsBinding.settingsButton.performClick();
        // The dialog is added by a fragment transaction, which the looper has to run before the
        // fragment appears in the list.
        ShadowLooper.idleMainLooper();
        List<Fragment> fragments = player.getSupportFragmentManager().getFragments();
        TrackSelectionFragment dialog = (TrackSelectionFragment) fragments.get(fragments.size() - 1);
        // OK, CANCEL and the selected tab's title read on the dialog
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // Each colour must reach a contrast ratio above 4.5 against the theme's floating
        // background, which Screens.contrast resolves from the dialog's context.
        assertTrue(Screens.contrast(alert, alert.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor()) > 4.5);
        assertTrue(Screens.contrast(alert, alert.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor()) > 4.5);
        TabLayout tabs = alert.findViewById(Id.track_selection_dialog_tab_layout);
        assertTrue(Screens.contrast(alert, tabs.getTabTextColors().getColorForState(new int[] {android.R.attr.state_selected}, 0)) > 4.5);
        // the audio page's track row
        ViewGroup tracks = (ViewGroup) ((ViewGroup) ((TrackSelectionFragment.TrackOptionsFragment) dialog.tracksByType.get(1)).getView()).getChildAt(0);
        for (int i = 0; i < tracks.getChildCount(); i++) {
            // Only CheckedTextView rows that carry a tag are clicked; rows without a tag are left
            // alone.
            if (tracks.getChildAt(i) instanceof CheckedTextView && tracks.getChildAt(i).getTag() != null) {
                tracks.getChildAt(i).performClick();
            }
        }
        // Clicking rows alone writes nothing to the player; the overrides stay empty until OK is
        // pressed.
        assertTrue(player.player.getTrackSelectionParameters().overrides.isEmpty());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(player.player.getTrackSelectionParameters().overrides
                .containsKey(player.player.getCurrentTracks().getGroups().get(0).getMediaTrackGroup()));
    }
}
