package com.pro.geesports;

import androidx.appcompat.app.AppCompatActivity;

public class PlayerActivity extends AppCompatActivity {
    public String currentUrl;
    public String currentLicenseUrl;
    public String currentDrmScheme;

    public void playLink(String url, String licenseUrl, String drmScheme, String subtitle) {
    }
}
