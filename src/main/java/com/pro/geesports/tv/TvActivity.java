package com.pro.geesports.tv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.Id;
import app.ui.Layout;

import bindings.TvBinding;

import callbacks.Callback;

import com.pro.geesports.app.ProApplication;

import extras.IntentExtras;

import fragments.TvListFragment;

import models.AppDetail;

/**
 * The TV UI, started by the platform choice with the "appDetail" extra: the events and categories
 * tabs over the main container, and the channels container that a category tap opens over them.
 */
public class TvActivity extends AppCompatActivity {
    public TvBinding binding;
    public ProApplication application;
    public AppDetail appDetail;
    public TvListFragment eventsFragment;
    public TvListFragment categoriesFragment;
    // Set while the channels container is open: back closes it before anything else.
    public boolean channelsOpen;
    // Set by a back press on the lists for two seconds, in which a second press exits.
    public boolean backPressedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_tv);
        this.binding = new TvBinding(findViewById(Id.nav), findViewById(Id.fragment_container), findViewById(Id.channels_fragment_container),
                findViewById(Id.tab_events), findViewById(Id.tab_events_selected), findViewById(Id.tab_cats), findViewById(Id.tab_cats_selected));
        this.application = (ProApplication) getApplication();
        this.appDetail = (AppDetail) IntentExtras.getAppDetail(getIntent());
        this.eventsFragment = new TvListFragment();
        this.eventsFragment.kind = 1;
        this.categoriesFragment = new TvListFragment();
        this.categoriesFragment.kind = 0;
        // Both lists stay in the main container; the tabs show one and hide the other.
        getSupportFragmentManager().beginTransaction().add(Id.fragment_container, this.eventsFragment)
                .add(Id.fragment_container, this.categoriesFragment).hide(this.categoriesFragment).commit();
        this.binding.tabEvents.setOnClickListener(new Callback(this, 26));
        this.binding.tabCats.setOnClickListener(new Callback(this, 27));
    }

    /** Shows the events list or the categories list and marks its tab. */
    public void showTab(boolean events) {
        this.binding.tabEventsSelected.setVisibility(events ? View.VISIBLE : View.INVISIBLE);
        this.binding.tabCatsSelected.setVisibility(events ? View.INVISIBLE : View.VISIBLE);
        getSupportFragmentManager().beginTransaction().show(events ? this.eventsFragment : this.categoriesFragment)
                .hide(events ? this.categoriesFragment : this.eventsFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (this.channelsOpen) {
            // The open channels close and the tabs with their list come back.
            this.channelsOpen = false;
            this.application.currentFragment = null;
            this.binding.channelsContainer.setVisibility(View.GONE);
            this.binding.mainView.setVisibility(View.VISIBLE);
            this.binding.mainContainer.setVisibility(View.VISIBLE);
        } else if (this.backPressedOnce) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show();
            this.backPressedOnce = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> this.backPressedOnce = false, 2000);
        }
    }
}
