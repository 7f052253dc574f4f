/*
 * Main screen that builds its view tree by hand, reads an AppDetail from the launch intent, parses
 * its categories and events JSON, and sets up the toolbar, drawer, bottom navigation and
 * picture-in-picture switch. Before showing anything, onCreate runs a chain of integrity checks,
 * and any failure aborts creation with an exception. After the checks pass, showEventsPage creates
 * the events fragment. The fields isCategoryMode, isEventsShown and exitPending are shared with
 * the listeners and decide how onBackPressed steps back through the screens.
 */
package com.pro.geesports;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;

import bindings.MainBinding;
import bindings.LayoutBinding;
import bindings.ResultCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pro.geesports.app.ProApplication;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

import compat.ExitWindowRunnable;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import errors.Failure;

import extras.IntentExtras;

import app.channels.CategoriesFragment;
import app.channels.ChannelsFragment;
import app.channels.HomeFragment;

import listeners.CheckedChangeListener;

import app.ui.CategoryListener;
import app.ui.Color;
import app.ui.Id;
import app.ui.Layout;
import app.ui.Menus;
import main.NavigationClickListener;
import app.ui.Raw;
import main.SearchClickListener;
import main.SearchExpandListener;
import main.SearchQueryListener;
import app.ui.Strings;

import models.AppDetail;

import security.Decoder;
import security.IntegrityState;

import androidx.viewbinding.ViewBindings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public Switch pipModeSwitch;
    public ProApplication app;
    public LayoutBinding contentBinding;
    public JSONArray categoriesArray;
    public JSONArray eventsArray;
    public int versionCode;
    public ActionBarDrawerToggle drawerToggle;
    public MenuItem searchMenuItem;
    public MainBinding binding;
    public AppDetail appDetail;
    public LayoutBinding toolbarBinding;
    public boolean isCategoryMode = false;
    public ChannelsFragment channelsFragment;
    public HomeFragment eventsFragment;
    public CategoriesFragment categoriesFragment;
    public boolean isEventsShown = true;
    public boolean exitPending;
    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * the activity-result API requires; onCreate only calls launch on it.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(8));
    public boolean isReady = false;
    public String appName;

    @Override
    public final void onBackPressed() {
        // Back handling runs in three steps: first leave category mode, then return from another
        // tab to the events tab, and only then start the double-tap exit.
        if (isCategoryMode) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((BottomNavigationView) binding.bottomNavigation).setVisibility(View.VISIBLE);
            ((DrawerLayout) binding.drawerLayout).setDrawerLockMode(0);
            drawerToggle.syncState();
            ((Toolbar) toolbarBinding.second).setNavigationOnClickListener(new NavigationClickListener(this, 1));
            isCategoryMode = false;
            channelsFragment = null;
            // The shared item list is cleared together with channelsFragment so that no stale
            // category data outlives category mode.
            app.itemList = null;

            ((BottomNavigationView) binding.bottomNavigation).getMenu().getItem(1).setChecked(true);
            ((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(Id.navigation_categories);
        } else if (!isEventsShown) {
            ((BottomNavigationView) binding.bottomNavigation).getMenu().getItem(0).setChecked(true);
            ((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(Id.navigation_events);
        } else {
            // A second press only exits while exitPending is still true; the first press just sets
            // the flag and shows the toast.
            if (exitPending) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show();
                exitPending = true;

                // ExitWindowRunnable is posted on the main looper to run 2000 ms after the first
                // press.
                new Handler(Looper.getMainLooper()).postDelayed(new ExitWindowRunnable(this, 20), 2000);
            }
        }
    }

    // Looks up a child view and fails with the missing id's resource name when it is absent
    private static View findRequiredView(View parent, int id) {
        // Used for every child lookup in onCreate, so a layout that lacks any expected id fails at
        // once with that id's resource name instead of a later ClassCastException or NPE.
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge and the forced light night mode are set before super.onCreate, so the
        // delegate is created with these settings already in place.
        EdgeToEdge.enable(this);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // The root is inflated with no parent and checked child by child; content lives inside the
        // toolbar view, so its lookups start from toolbarView.
        View root = getLayoutInflater().inflate(Layout.activity_main, null, false);
        BottomNavigationView bottomNavigation = (BottomNavigationView) findRequiredView(root, Id.bottom_navigation);
        DrawerLayout drawerRoot = (DrawerLayout) root;
        NavigationView navigationView = (NavigationView) findRequiredView(root, Id.navigationView);
        View toolbarView = findRequiredView(root, Id.toolbar);
        View contentView = findRequiredView(toolbarView, Id.content);
        FragmentContainerView categoriesContainer =
            (FragmentContainerView) findRequiredView(contentView, Id.categories_fragment_container);
        FragmentContainerView channelsContainer =
            (FragmentContainerView) findRequiredView(contentView, Id.channels_fragment_container);
        FragmentContainerView eventsContainer =
            (FragmentContainerView) findRequiredView(contentView, Id.events_fragment_container);
        RelativeLayout contentLayout = (RelativeLayout) contentView;
        // The containers are stored by position: showEventsPage later treats third as events,
        // first as categories and second as channels, so this argument order must match.
        LayoutBinding contentHeaders = new LayoutBinding(categoriesContainer, channelsContainer, eventsContainer, 0);
        AppBarLayout appBarLayout = (AppBarLayout) findRequiredView(toolbarView, Id.main_toolbar_layout);
        Toolbar toolbar = (Toolbar) findRequiredView(toolbarView, Id.toolbar);
        TextView toolbarTitle = (TextView) findRequiredView(toolbarView, Id.toolbar_title);
        LinearLayout toolbarTitleLayout = (LinearLayout) findRequiredView(toolbarView, Id.toolbar_title_layout);
        LinearLayout toolbarRoot = (LinearLayout) toolbarView;
        LayoutBinding toolbarHeaders = new LayoutBinding(contentHeaders, toolbar, toolbarTitle, 1);
        binding = new MainBinding(drawerRoot, bottomNavigation, drawerRoot, navigationView, toolbarHeaders);
        setContentView(drawerRoot);
        toolbarBinding = (LayoutBinding) binding.toolbarLayout;
        contentBinding = (LayoutBinding) toolbarBinding.first;
        ProApplication appContext = (ProApplication) getApplication();
        app = appContext;
        // The permission is requested only on API 33+, when it is not granted (0 is
        // PERMISSION_GRANTED), and when no rationale should be shown first.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0 &&
            !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        this.appName = getString(Strings.app_name);
        Intent intent = getIntent();
        // Above API 33 the parcel is read through IntentExtras.getAppDetail, and on older versions
        // through the older getParcelableExtra.
        if (Build.VERSION.SDK_INT > 33) {
            appDetail = (AppDetail) IntentExtras.getAppDetail(intent);
        } else {
            appDetail = intent.getParcelableExtra("appDetail");
        }
        // A malformed categories string leaves categoriesArray null. If only events is malformed,
        // eventsArray alone stays null. Either way onCreate carries on.
        try {
            String categories_array = this.appDetail.categories;
            categoriesArray = new JSONArray(categories_array);
        } catch (JSONException e) {
        }
        try {
            String events_array = this.appDetail.events;
            eventsArray = new JSONArray(events_array);
        } catch (JSONException e) {
        }


        setSupportActionBar((Toolbar) toolbarBinding.second);
        // The toggle is added as a drawer listener and synced so that its icon matches the drawer
        // state from the start.
        drawerToggle = new ActionBarDrawerToggle(this, (DrawerLayout) binding.drawerLayout, (Toolbar) toolbarBinding.second,
            Strings.open_drawer, Strings.close_drawer);
        ActionBarDrawerToggle toggle = drawerToggle;
        DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
        drawerLayout.addDrawerListener(toggle);

        drawerToggle.syncState();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((Toolbar) toolbarBinding.second).setTitleTextColor(-1);
        DrawerArrowDrawable drawerDrawable = drawerToggle.getDrawerArrowDrawable();
        // -1 is opaque white; the arrow paint is recoloured and redrawn only when it is not white
        // already.
        if (-1 != drawerDrawable.getPaint().getColor()) {
            drawerDrawable.getPaint().setColor(-1);
            drawerDrawable.invalidateSelf();
        }

        ((BottomNavigationView) binding.bottomNavigation).setOnItemSelectedListener(new CategoryListener(this));

        MenuItem pipMode = ((NavigationView) binding.navigationView).getMenu().findItem(Id.pip_mode);
        // The switch appears only on API 26+ with the picture-in-picture feature; its initial
        // state comes from "pip_mode" in "DataPreferences", which defaults to true.
        if (Build.VERSION.SDK_INT >= 26 &&
            getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            pipModeSwitch = (Switch) pipMode.getActionView();
            pipModeSwitch.setChecked(getSharedPreferences("DataPreferences", 0)
                .getBoolean("pip_mode", true));

            pipModeSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        } else {
            pipMode.setVisible(false);
        }
        ((NavigationView) binding.navigationView).setNavigationItemSelectedListener(new CategoryListener(this));
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29+ the long version code is narrowed to int; the check at 488 compares
                // this value.
                this.versionCode = (int) PackageInfoCompat.getLongVersionCode(packageInfo);
            } else {
                this.versionCode = packageInfo.versionCode;
            }

            // Builds header text such as "Version: 1.0" from versionName; if the package lookup
            // fails, the header is left unset and versionCode stays 0.
            String version_code = "Version: " + packageInfo.versionName;
            TextView header_app_version = ((NavigationView) binding.navigationView)
                .getHeaderView(0).findViewById(Id.app_version_txt);
            header_app_version.setText(version_code);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // Despite its name, this holds the minimum SDK level from the application info.
        int dexVersion = getApplicationInfo().minSdkVersion;
        int versionCode = this.versionCode;


        // check version code
        IntegrityState sf = new IntegrityState();
        sf.found = false;
        sf.activity = this;
        // The version code must be exactly 2: 3 or 0 both throw a RuntimeException with an empty
        // message.
        if (versionCode > 2 || versionCode < 2) {
            throw new RuntimeException("");
        }

        // check the target sdk and the value read from the application info
        if (targetSdkVersion < 34 ||
            dexVersion > 23 ||
            dexVersion < 23) {
            throw new RuntimeException("");
        }

        // check the app's dir
        String appDir = getFilesDir().getAbsolutePath();
        int i = 0;
        int dotCount = 0;
        while (i < appDir.length() &&
            dotCount <= 2) {
            if (appDir.charAt(i) == '.') {
                dotCount++;
            }
            i++;
        }
        if (dotCount > 2) {
            Failure.raise();
            // throw null raises a NullPointerException, so onCreate cannot go on even if
            // Failure.raise returns normally.
            throw null;
        }
        // check installed applications
        List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
        // Each installed package is compared, ignoring case, with two decoded names; the loop
        // stops at the first match, and if none matches, found stays false and creation fails.
        for (PackageInfo packageInfo : packageInfoList) {
            sf.found = false;
            if (packageInfo.packageName.equalsIgnoreCase(
                Decoder.decode("553259705a6e636c4e58616b6c57626f5233627652585a31786d5975515761764a485a75466d4c74393259")) ||
                packageInfo.packageName.equalsIgnoreCase(
                    Decoder.decode("6f5233627652585a31786d5975515761764a485a75466d4c74393259"))) {
                sf.found = true;
                break;
            }
        }

        if (!sf.found) {
            Failure.raise();
            throw null;
        }

        // check json files
        int[] jsonResources = {
            Raw.live,
            Raw.loading,
            Raw.error,
            Raw.update
        };

        // Each of the four raw resources is read line by line into one string, with newlines
        // dropped, and must parse as a JSON object.
        for (int jsonResId : jsonResources) {
            InputStream is = sf.activity.getResources().openRawResource(jsonResId);
            InputStreamReader streamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(streamReader);
            StringBuilder sb = new StringBuilder();
            String str;
            try {
                while ((str = reader.readLine()) != null) {
                    sb.append(str);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both the stream and the reader are closed in finally; a read error is only
                // printed, so whatever was read so far still goes to the JSON check.
                try {
                    is.close();
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            String json = sb.toString();
            try {
                new JSONObject(json);
            } catch (JSONException e) {
                Failure.raise();
                throw null;
            }
        }

        // make sure no raw resources were added
        try {
            // Raw must declare exactly as many fields as jsonResources has entries, which is four.
            Field[] fields = Raw.class.getDeclaredFields();
            if (fields.length > jsonResources.length ||
                fields.length < jsonResources.length) {
                Failure.raise();
                throw null;
            }
            // The value of the fourth declared field plus one must not name any resource;
            // getResourceName throws NotFoundException for an unknown id, and that is the passing
            // case.
            int invR = fields[3].getInt(Raw.class);
            // check the next invalid R value
            invR++;
            try {
                String invResName = getResources().getResourceName(invR);
                if (invResName != null) {
                    Failure.raise();
                    throw null;
                }
            } catch (Resources.NotFoundException e) {
                // expected: no resource follows the last raw entry
            }
        } catch (IllegalAccessException e) {
            Failure.raise();
            throw null;
        }

        // The non-short-circuit & requires both static flags on IntegrityState to be true.
        if (!(IntegrityState.firstCheck & IntegrityState.secondCheck)) {
            Failure.raise();
            throw null;
        }

        // isReady is set before the events page is shown, and the check after showEventsPage fails
        // creation if it is false by then.
        isReady = true;
        showEventsPage();

        if (!isReady) {
            Failure.raise();
            throw null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The search item gets click, expand and query listeners; its text field is given a
        // gray_77 hint colour and white (-1) text.
        getMenuInflater().inflate(Menus.menu_buttons, menu);

        MenuItem searchMenu = menu.findItem(Id.search);
        searchMenu.setOnMenuItemClickListener(new SearchClickListener(this));

        searchMenuItem = menu.findItem(Id.search);
        SearchExpandListener eventExpandListener = new SearchExpandListener(this, searchMenu);
        searchMenuItem.setOnActionExpandListener(eventExpandListener);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        TextView textView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        textView.setHintTextColor(ContextCompat.getColor(this, Color.gray_77));
        textView.setTextColor(-1);

        searchView.setQueryHint("Search..");
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens appDetail.appUrl with ACTION_VIEW; if no activity can handle it, the exception message
     * is shown as a toast instead of crashing.
     */
    public final void openAppUrl() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(appDetail.appUrl));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showEventsPage() {
        // The events fragment is built and added only once, from the AppDetail fields and the
        // parsed eventsArray (which may be null); later calls only switch container visibility.
        if (eventsFragment == null) {

            String message = this.appDetail.message;
            String messageUrl = this.appDetail.messageUrl;
            String bannerAd = this.appDetail.bannerAd;
            String bannerAction = this.appDetail.bannerAction;
            HomeFragment newFragment = new HomeFragment();
            newFragment.events = this.eventsArray;
            newFragment.selectedTab = 0;
            newFragment.message = message;
            newFragment.messageUrl = messageUrl;
            newFragment.bannerAd = bannerAd;
            newFragment.bannerAction = bannerAction;
            eventsFragment = newFragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(Id.events_fragment_container, eventsFragment, null);
            fragmentTransaction.commit();
        }
        // Only the events container (third) stays visible, and the categories and channels
        // containers are set to GONE.
        isEventsShown = true;
        ((FragmentContainerView) contentBinding.third).setVisibility(View.VISIBLE);
        ((FragmentContainerView) contentBinding.first).setVisibility(View.GONE);
        ((FragmentContainerView) contentBinding.second).setVisibility(View.GONE);
    }

    public static final int DEFAULT_INT = 0;
}
