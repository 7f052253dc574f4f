package com.pro.geesports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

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
    @Test
    public void anEmptyUrlIsRefusedAndAFilledOneOpensThePlayerWithItsHeaders() {
        AppDetail detail = new AppDetail();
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
        MainActivity main = controller.get();
        new CategoryListener(main).onNavigationItemSelected(
                ((NavigationView) main.binding.navigationView).getMenu().findItem(Id.network_streem));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // PLAY and CANCEL read on the dialog
        assertTrue(Screens.contrast(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor()) > 4.5);
        assertTrue(Screens.contrast(dialog, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor()) > 4.5);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Url is empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // no cookie: the referer opens the options after "|"
        ((EditText) dialog.findViewById(Id.url)).setText("http://localhost:8765/streams/form.m3u8");
        ((EditText) dialog.findViewById(Id.ref)).setText("http://r.example/");
        ((EditText) dialog.findViewById(Id.ua)).setText("FormAgent");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        LinkItem link = (LinkItem) next.getSerializableExtra("links_model");
        assertEquals("http://localhost:8765/streams/form.m3u8|referer=http://r.example/&user-agent=FormAgent", link.url);
        assertEquals(null, link.subtitle);
        assertFalse(dialog.isShowing());
    }
}
