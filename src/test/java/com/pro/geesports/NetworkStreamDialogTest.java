/*
 * Opens the drawer's network stream dialog on a MainActivity whose create fails its check, then
 * checks what the form does. An empty URL is refused with a toast, and a filled one starts
 * PlayerActivity with a LinkItem whose URL carries the header options. The chosen link type
 * decides how a URL without an ending plays, and a retry after a failure keeps the subtitle.
 */
package com.pro.geesports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import app.ui.CategoryListener;
import app.ui.Id;

import com.google.android.material.navigation.NavigationView;

import model.LinkItem;
import models.AppDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkStreamDialogTest {
    /** The drawer's network stream form, behind MainActivity's check. */
    static AlertDialog form() {
        AppDetail detail = new AppDetail();
        // Empty JSON arrays give the activity no categories or events to show.
        detail.categories = "[]";
        detail.events = "[]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("appDetail", detail);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        try {
            controller.create();
        } catch (RuntimeException expected) {
            // MainActivity's integrity check refuses; the drawer stands behind it
        }
        // get returns the activity that create left behind. Selecting the drawer item through
        // CategoryListener shows the form without opening the drawer.
        MainActivity main = controller.get();
        new CategoryListener(main).onNavigationItemSelected(
                ((NavigationView) main.binding.navigationView).getMenu().findItem(Id.network_streem));
        // The newest dialog is the form just shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Fills the form's url, subtitle and link type, takes OK and opens the player it starts. */
    static PlayerActivity play(String url, String subtitle, int type) throws Exception {
        AlertDialog dialog = form();
        ((EditText) dialog.findViewById(Id.url)).setText(url);
        ((EditText) dialog.findViewById(Id.licence)).setText(subtitle);
        ((Spinner) dialog.findViewById(Id.spinner)).setSelection(type);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK starts the player through the application, so the intent is taken from there and
        // opened with PlayerActivityTest's helper.
        return PlayerActivityTest.open(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyUrlIsRefusedAndAFilledOneOpensThePlayerWithItsHeaders() {
        AlertDialog dialog = form();
        // PLAY and CANCEL read on the dialog
        assertTrue(Screens.contrast(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor()) > 4.5);
        assertTrue(Screens.contrast(dialog, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor()) > 4.5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty URL leaves the dialog open and only shows this toast.
        assertEquals("Url is empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // no cookie: the referer opens the options after "|"
        ((EditText) dialog.findViewById(Id.url)).setText("http://localhost:8765/streams/form.m3u8");
        ((EditText) dialog.findViewById(Id.ref)).setText("http://r.example/");
        ((EditText) dialog.findViewById(Id.ua)).setText("FormAgent");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        LinkItem link = (LinkItem) next.getSerializableExtra("links_model");
        // Referer comes before user-agent, joined by "&", and an empty subtitle field gives a null
        // subtitle.
        assertEquals("http://localhost:8765/streams/form.m3u8|referer=http://r.example/&user-agent=FormAgent", link.url);
        assertEquals(null, link.subtitle);
        // A successful OK dismisses the form.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theChosenTypePlaysALinkWithoutAnEnding() throws Exception {
        // HLS: the master playlist, its media playlist and segment
        PlayerActivity player = play("http://localhost:8765/streams/live", "", 1);
        // Waits until the player has loaded tracks from the HLS stream.
        PlayerActivityTest.request("/streams/live0.mp3");
        Screens.waitFor(() -> !player.player.getCurrentTracks().isEmpty());
    }

    @Test
    public void aRetryAfterAFailureKeepsTheSubtitle() throws Exception {
        // Auto leaves the type to the url, and one without an ending is no stream the player knows
        PlayerActivity player = play("http://localhost:8765/streams/live", "http://localhost:8765/subs.vtt", 0);
        // Playback is expected to fail here. The play button then retries, and the retried media
        // item still carries the subtitle URI from the form.
        Screens.waitFor(() -> player.playbackFailed);
        player.controlsBinding.playButton.performClick();
        assertEquals("http://localhost:8765/subs.vtt",
                player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri.toString());
    }
}
