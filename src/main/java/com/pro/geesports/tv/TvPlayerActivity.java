package com.pro.geesports.tv;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Id;
import app.ui.Layout;
import app.ui.PlayerEventListener;

import model.LinkItem;

import player.PlayerControls;
import player.PlayerHost;

import tv.channels.LinkAdapter;
import tv.channels.LinkViewHolder;

/**
 * The TV player. It plays the first of the links a channel or event tap hands over (extra "links",
 * Base64 when "isEncoded") and lists them with LinkAdapter: a tap plays a link, D-pad focus selects
 * one. Its controls (PlayerControls) hold play, pause and the subtitle size list;
 * PlayerEventListener (kind 1) follows the player.
 */
public class TvPlayerActivity extends AppCompatActivity {
    public String currentUrl;
    public String currentLicenseUrl;
    public String currentDrmScheme;
    /** Set by the pause button, and by PlayerEventListener when playback fails as if the user had paused. */
    public boolean userPaused;
    public ExoPlayer player;
    public PlayerHost host;
    public Controls controlsBinding;
    public Views layoutBinding;
    public LinkAdapter linksAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_tv_player);
        layoutBinding = new Views(findViewById(Id.playerLayout));
        controlsBinding = new Controls(layoutBinding.controls);
        host = new PlayerHost(this);
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new PlayerEventListener(this, 1));
        layoutBinding.playerView.setPlayer(player);
        layoutBinding.controls.subtitleView = layoutBinding.playerView.getSubtitleView();
        // play starts the current link again, after a pause as after a failure; with no link it does nothing
        controlsBinding.tvPlayButton.setOnClickListener(v -> {
            if (currentUrl != null) {
                playLink(currentUrl, currentLicenseUrl, currentDrmScheme, null);
            }
        });
        controlsBinding.tvPauseButton.setOnClickListener(v -> {
            player.pause();
            showPaused(true);
        });

        linksAdapter = new LinkAdapter();
        linksAdapter.activity = this;
        linksAdapter.host = host;
        linksAdapter.links = PlayerHost.parseLinks(getIntent().getStringExtra("links"), getIntent().getBooleanExtra("isEncoded", false));
        RecyclerView list = layoutBinding.linksList;
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(linksAdapter);
        // D-pad focus on a link draws it selected
        list.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            RecyclerView.ViewHolder holder = newFocus == null ? null : list.findContainingViewHolder(newFocus);
            if (holder != null) {
                linksAdapter.selectLink((LinkViewHolder) holder, holder.getBindingAdapterPosition());
            }
        });
        if (!linksAdapter.links.isEmpty()) {
            LinkItem first = (LinkItem) linksAdapter.links.get(0);
            playLink(PlayerHost.clean(first.url), first.licenseUrl, first.drmScheme, first.subtitle);
        }
    }

    /** Plays a link with its headers, licence and subtitle and keeps it as the current one. */
    public void playLink(String url, String licenseUrl, String drmScheme, String subtitle) {
        currentUrl = url;
        currentLicenseUrl = licenseUrl;
        currentDrmScheme = drmScheme;
        showPaused(false);
        host.play(player, url, licenseUrl, drmScheme, subtitle);
    }

    /** Shows the play button while paused, the pause button while playing. */
    public void showPaused(boolean paused) {
        userPaused = paused;
        controlsBinding.tvPauseButton.setVisibility(paused ? View.GONE : View.VISIBLE);
        controlsBinding.tvPlayButton.setVisibility(paused ? View.VISIBLE : View.GONE);
    }

    /** A stopped player is no longer seen: it pauses and shows play. */
    @Override
    protected void onStop() {
        super.onStop();
        player.pause();
        showPaused(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /** The TV controls' pause and play buttons (player_controller_tv). */
    public static final class Controls {
        public final ImageButton tvPauseButton;
        public final ImageButton tvPlayButton;

        public Controls(View root) {
            tvPauseButton = root.findViewById(Id.exo_pause);
            tvPlayButton = root.findViewById(Id.exo_play);
        }
    }

    /** The TV player screen (activity_tv_player): player view, loading progress bar, controls and links list. */
    public static final class Views {
        public final PlayerView playerView;
        public final ProgressBar progressBar;
        public final PlayerControls controls;
        public final RecyclerView linksList;

        public Views(View root) {
            playerView = root.findViewById(Id.player_view);
            progressBar = root.findViewById(Id.progress);
            controls = root.findViewById(Id.player_controls);
            linksList = root.findViewById(Id.link_recycler_view);
        }
    }
}
