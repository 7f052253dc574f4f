package com.pro.geesports.app;

import android.app.Application;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Holds what the screens share: the channels of the open category (itemList), the loaded events
 * (entries) and the TV screen's open fragment (currentFragment).
 */
public class ProApplication extends Application {
    public List itemList;
    public List<Object> entries;
    public Fragment currentFragment;
}
