package com.pro.geesports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import app.ui.Id;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** Test helpers: the launcher's platform choice, waiting for loads, MainActivity behind its check. */
public final class Screens {
    /** Runs the main looper, moving the clock on, until the condition holds (loads answer through it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The launcher against the stub server, once it offers the platform choice. */
    public static SplashActivity launch() throws Exception {
        StubServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return splash;
    }

    /** Takes the platform choice (0 phone, 1 TV) and returns the intent it starts. */
    public static Intent choose(int mode) throws Exception {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(mode == 0 ? Id.others_btn : Id.smart_tv_btn).performClick();
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    /** The contrast ratio (1 to 21) of a text colour on the dialog's background. */
    public static double contrast(Dialog dialog, int textColor) {
        TypedValue background = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, background, true);
        return ColorUtils.calculateContrast(textColor, background.data);
    }

    /** MainActivity's create() ends at the integrity check; the screens are reached behind it. */
    public static ActivityController<MainActivity> mainBehindCheck() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.software.picture_in_picture", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, choose(0));
        try {
            controller.create();
            fail("the integrity check let MainActivity through");
        } catch (SecurityException expected) {
            // the version and SDK checks pass; the hidden package names are never found
            assertEquals("Integrity check failed", expected.getMessage());
        }
        controller.get().showEventsPage();
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
