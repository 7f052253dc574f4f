package com.pro.geesports.tv;

import androidx.appcompat.app.AppCompatActivity;

public class TvPlayerActivity extends AppCompatActivity {
    public String currentUrl;
    public String currentLicenseUrl;
    public String currentDrmScheme;

    public void playLink(String url, String licenseUrl, String drmScheme, String subtitle) {
    }
}
