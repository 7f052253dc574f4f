package com.pro.geesports;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import models.AppDetail;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** Test helpers: the stub server's AppDetail, waiting for loads, MainActivity behind its check. */
public final class Screens {
    public static AppDetail appDetail() throws Exception {
        StubServer.start();
        JSONObject o = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/data/app.json")))).getJSONObject(0);
        AppDetail d = new AppDetail();
        d.categories = o.getString("categories");
        d.events = o.getString("events");
        d.shareMessage = o.getString("message");
        d.helpMailTo = o.getString("message_url");
        d.helpDescription = o.getString("banner_ad");
        d.updateUrl = o.getString("banner_ad_action");
        d.appUrl = o.getString("app_url");
        return d;
    }

    /** Runs the main looper until the condition holds (background loads answer through it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** MainActivity's create() ends at the integrity check; the screens are reached behind it. */
    public static ActivityController<MainActivity> mainBehindCheck() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.software.picture_in_picture", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("appDetail", appDetail());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        try {
            controller.create();
            fail("the integrity check let MainActivity through");
        } catch (RuntimeException expected) {
            // the hidden package names are never found
        }
        controller.get().showEventsPage();
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
