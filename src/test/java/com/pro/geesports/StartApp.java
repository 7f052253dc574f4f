/*
 * Walks through the app's start the way a person would, printing what each screen shows rather
 * than asserting anything. It starts the stub server and SplashActivity, waits for the platform
 * dialog, renders that dialog, then taps the phone button. The intent this produces builds
 * MainActivity, whose create stops at its integrity check. The test then renders the half-made
 * screen as well. Native graphics mode makes the drawing produce real pixels, so the saved PNGs
 * show the actual views.
 */
package com.pro.geesports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.Id;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/**
 * Starts the app as README says (mvn -B test -Dtest=StartApp): the stub server, the launcher, the
 * platform choice taken as mode 0 and each activity it starts; prints what each screen shows and
 * saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // AT_MOST lets the dialog be only as tall as its content, up to 1920 px, so its PNG holds
        // no empty space.
        show("SplashActivity with the platform choice", dialog.getWindow().getDecorView(), View.MeasureSpec.AT_MOST, "target/start-1-platform.png");
        dialog.findViewById(Id.others_btn).performClick();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        System.out.println("Mode 0 starts " + next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next);
        try {
            // create throws at the integrity check; any RuntimeException is caught so the screen
            // it left behind can still be shown.
            main.create();
        } catch (RuntimeException stop) {
            // The first stack frame inside MainActivity names the line that threw.
            // findFirst().get() throws NoSuchElementException if no such frame exists, which ends
            // the test.
            StackTraceElement line = java.util.Arrays.stream(stop.getStackTrace())
                    .filter(e -> e.getClassName().equals(MainActivity.class.getName())).findFirst().get();
            System.out.println("MainActivity ends at its integrity check (" + line + "): " + stop);
        }
        show("MainActivity as the check left it", main.get().getWindow().getDecorView(), View.MeasureSpec.EXACTLY, "target/start-2-main.png");
    }

    private static void show(String title, View root, int heightMode, String png) throws Exception {
        // Measuring and laying out must come first: until layout, getWidth and getHeight are zero,
        // and Bitmap.createBitmap rejects a zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, heightMode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(title + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view, whether INVISIBLE or GONE, is dropped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected; empty texts are skipped. The
        // walk is depth-first, parents before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
