/*
 * Loads app.json through RemoteLoader and turns the answer into an AppDetail. onCreate binds the
 * loading and error views and the retry button. load then shows the loading view and asks
 * RemoteLoader, which calls onLoadComplete back on this activity. A good answer leads either to
 * the update screen or to the platform dialog, whose ModeController gets the parsed AppDetail. A
 * failed or unreadable answer swaps the loading view for the error view.
 */
package com.pro.geesports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.channels.UpdateFragment;
import app.player.ui.ModeClickListener;
import app.ui.Id;
import app.ui.Layout;
import app.ui.Style;

import control.ModeController;

import loader.Listener;

import models.AppDetail;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONArray;

import v4.RemoteLoader;

/**
 * The launcher: loads app.json, then offers the platform choice; a failed load shows the error
 * state, whose retry button loads again.
 */
public final class SplashActivity extends AppCompatActivity implements Listener {
    public View loadingView;
    public View errorView;
    public AppDetail appDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_splash);
        loadingView = findViewById(Id.splash_anim_view);
        errorView = findViewById(Id.error);
        // Retry runs the same load, which hides the error view again before asking.
        findViewById(Id.retry_btn).setOnClickListener(view -> load());
        load();
    }

    public void load() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        RemoteLoader.load(RemoteLoader.fileUrl(this, "app.json"), this);
    }

    @Override
    public void onLoadComplete(String response, boolean success) {
        try {
            if (success) {
                // Only the first object of the top-level array is read; an empty array makes
                // getJSONObject(0) throw, which ends in the error view.
                JSONObject object = new JSONArray(response).getJSONObject(0);
                AppDetail detail = new AppDetail();
                // getString throws JSONException for a missing key, so each of these six keys is
                // required, while optString gives an empty string for a missing app_url.
                detail.categories = object.getString("categories");
                detail.events = object.getString("events");
                detail.message = object.getString("message");
                detail.messageUrl = object.getString("message_url");
                detail.bannerAd = object.getString("banner_ad");
                detail.bannerAction = object.getString("banner_ad_action");
                detail.appUrl = object.optString("app_url");
                // showPlatformChoice builds its ModeController from this field, so it must be set
                // before that call.
                appDetail = detail;
                loadingView.setVisibility(View.GONE);
                // A non-empty update_url asks for an update: the update screen shows instead.
                String updateUrl = object.optString("update_url");
                if (!updateUrl.isEmpty()) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(Id.update_fragment_container, new UpdateFragment(updateUrl)).commit();
                    return;
                }
                showPlatformChoice();
                return;
            }
        } catch (JSONException e) {
            // an unreadable answer is shown as a failed load
        }
        // Reached when success is false or parsing threw, because a successful parse returns
        // above.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    public void showPlatformChoice() {
        View view = LayoutInflater.from(this).inflate(Layout.dialog_platform, null, false);
        ModeController controller = new ModeController(this, appDetail);
        view.findViewById(Id.others_btn).setOnClickListener(new ModeClickListener(controller, 0));
        view.findViewById(Id.smart_tv_btn).setOnClickListener(new ModeClickListener(controller, 1));
        // The dialog is stored on the controller so update can dismiss it before finishing this
        // activity; setCancelable(false) leaves the two buttons as the only way on.
        controller.dialog = new MaterialAlertDialogBuilder(this, Style.MyMaterialDialogTheme)
                .setView(view).setCancelable(false).show();
    }
}
