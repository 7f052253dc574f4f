/*
 * Feeds SplashActivity a load result with an update_url and checks that the update screen's button
 * opens that address through ACTION_VIEW.
 */
package com.pro.geesports;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.ui.Id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpdateScreenTest {
    static final String APP = "[{\"categories\":\"[]\",\"events\":\"[]\",\"message\":\"\",\"message_url\":\"\",\"banner_ad\":\"\",\"banner_ad_action\":\"\",\"update_url\":\"%s\"}]";

    @Test
    public void anUpdateUrlShowsTheUpdateScreenWhoseButtonOpensIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The load result is handed in directly, with no stub server, and String.format puts the
        // address into the update_url field.
        splash.onLoadComplete(String.format(APP, "http://localhost:8765/app.apk"), true);
        ShadowLooper.idleMainLooper();
        splash.findViewById(Id.update_btn).performClick();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://localhost:8765/app.apk", next.getDataString());
    }
}
