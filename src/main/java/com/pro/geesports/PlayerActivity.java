package com.pro.geesports;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.channels.MoreFragment;
import app.player.ui.TrackSelectionFragment;
import app.ui.Id;
import app.ui.Layout;
import app.ui.PlayerEventListener;
import app.ui.PlayerGestureListener;
import app.ui.adapter.PlayerLinksAdapter;

import bindings.PlayerControlsBinding;
import bindings.PlayerLayoutBinding;

import model.LinkItem;

import player.PlayerHost;

import java.util.ArrayList;

/**
 * The phone player. It plays the first of the links a card tap hands over (extra "links", Base64
 * when "isEncoded") or the network stream dialog's link (extra "links_model"), lists the links
 * (a tap plays one) and shows more events (or the open category's channels) below them.
 * PlayerEventListener follows the player, PlayerGestureListener the player view's touches, and the
 * settings button opens the track dialog.
 */
public class PlayerActivity extends AppCompatActivity {
    public String currentUrl;
    public String currentLicenseUrl;
    public String currentDrmScheme;
    public String currentSubtitle;
    public boolean playbackFailed;
    public ExoPlayer player;
    public PlayerHost host;
    public PlayerLayoutBinding layoutBinding;
    public PlayerControlsBinding controlsBinding;
    public PlayerLinksAdapter linksAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_player);
        layoutBinding = new PlayerLayoutBinding(findViewById(Id.playerLayout));
        controlsBinding = new PlayerControlsBinding(layoutBinding.playerView);
        host = new PlayerHost(this);
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new PlayerEventListener(this, 0));
        layoutBinding.playerView.setPlayer(player);
        layoutBinding.playerView.setOnTouchListener(new PlayerGestureListener(this, layoutBinding.playerView, player,
                layoutBinding.seekCard, layoutBinding.seekText, layoutBinding.seekIcon));

        controlsBinding.playButton.setOnClickListener(v -> {
            // after a failure play starts the link again, with its subtitle
            if (playbackFailed) {
                playLink(currentUrl, currentLicenseUrl, currentDrmScheme, currentSubtitle);
            } else {
                player.play();
                showPlaying(true);
            }
        });
        controlsBinding.pauseButton.setOnClickListener(v -> {
            player.pause();
            showPlaying(false);
        });
        controlsBinding.settingsButton.setOnClickListener(v ->
                TrackSelectionFragment.newInstance(player, null).show(getSupportFragmentManager(), null));

        ArrayList links;
        LinkItem model = (LinkItem) getIntent().getSerializableExtra("links_model");
        if (model != null) {
            links = new ArrayList();
            links.add(model);
        } else {
            links = PlayerHost.parseLinks(getIntent().getStringExtra("links"), getIntent().getBooleanExtra("isEncoded", false));
        }
        linksAdapter = new PlayerLinksAdapter(this, links, host);
        linksAdapter.portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        layoutBinding.linksList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutBinding.linksList.setAdapter(linksAdapter);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(Id.fragment_container, new MoreFragment()).commit();
        }

        if (!links.isEmpty()) {
            LinkItem first = (LinkItem) links.get(0);
            currentUrl = PlayerHost.clean(first.url);
            currentLicenseUrl = first.licenseUrl;
            currentDrmScheme = first.drmScheme;
            host.type = first.type;
            playLink(currentUrl, first.licenseUrl, first.drmScheme, first.subtitle);
        }
    }

    /**
     * Plays a link with its headers, licence and subtitle (kept for a retry); the pause button
     * shows until it fails.
     */
    public void playLink(String url, String licenseUrl, String drmScheme, String subtitle) {
        playbackFailed = false;
        currentSubtitle = subtitle;
        showPlaying(true);
        host.play(player, url, licenseUrl, drmScheme, subtitle);
    }

    public void showPlaying(boolean playing) {
        controlsBinding.pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        controlsBinding.playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    /** Leaving the player goes picture-in-picture while the drawer's switch (pip_mode) is on. */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT >= 26 && getSharedPreferences("DataPreferences", 0).getBoolean("pip_mode", true)) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    /** A stopped player is no longer seen: it pauses and shows play. Picture-in-picture is only paused, so it plays on. */
    @Override
    protected void onStop() {
        super.onStop();
        player.pause();
        showPlaying(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
