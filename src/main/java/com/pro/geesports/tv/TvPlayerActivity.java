package com.pro.geesports.tv;

import androidx.appcompat.app.AppCompatActivity;

public class TvPlayerActivity extends AppCompatActivity {
    public String currentUrl;
    public String currentLicenseUrl;
    public String currentDrmScheme;
    /** Set by PlayerEventListener when playback fails, as if the user had paused. */
    public boolean userPaused;
    public Controls controlsBinding;
    public Views layoutBinding;

    public void playLink(String url, String licenseUrl, String drmScheme, String subtitle) {
    }

    /** The TV controls' pause and play buttons. */
    public static final class Controls {
        public Object tvPauseButton;
        public Object tvPlayButton;
    }

    /** The TV player screen's loading progress bar. */
    public static final class Views {
        public Object progressBar;
    }
}
