package com.pro.geesports.tv;

import androidx.appcompat.app.AppCompatActivity;

public class TvActivity extends AppCompatActivity {
}
