package app.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.pro.geesports.MainActivity;

import app.channels.CategoriesFragment;
import app.channels.ChannelsFragment;

import main.NavigationClickListener;

import model.Category;

import v4.RemoteLoader;

/**
 * MainActivity's navigation: the bottom bar switches between events and categories, the drawer
 * items share the app, open the network stream dialog or the app's page, and a category tap opens
 * category mode with that category's channels.
 */
public final class CategoryListener implements NavigationBarView.OnItemSelectedListener,
        NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public CategoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity a = this.activity;
        int id = item.getItemId();
        if (id == Id.navigation_events) {
            ((TextView) a.toolbarBinding.third).setText(Strings.live_events);
            a.showEventsPage();
            return true;
        }
        if (id == Id.navigation_categories) {
            ((TextView) a.toolbarBinding.third).setText("Categories");
            showCategoriesPage();
            return true;
        }
        ((DrawerLayout) a.binding.drawerLayout).closeDrawers();
        if (id == Id.share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, a.appDetail.message);
            a.startActivity(Intent.createChooser(intent, "Share via"));
        } else if (id == Id.web) {
            a.openAppUrl();
        } else if (id == Id.pip_mode && a.pipModeSwitch != null) {
            a.pipModeSwitch.toggle();
        } else if (id == Id.network_streem) {
            databinding.NetworkStreamBinding form = new databinding.NetworkStreamBinding(
                    a.getLayoutInflater().inflate(Layout.dialog_network_stream_, null));
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(a)
                    .setTitle("Network stream").setView(form.root)
                    .setPositiveButton("Play", null).setNegativeButton("Cancel", null).show();
            // Set after show, so that an empty url leaves the dialog open.
            app.player.ui.DialogActionListener play = new app.player.ui.DialogActionListener(form, a, dialog, 0);
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> play.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE));
        }
        return false;
    }

    /** Shows the categories container, building its fragment once from the categories array. */
    public void showCategoriesPage() {
        MainActivity a = this.activity;
        if (a.categoriesFragment == null) {
            CategoriesFragment fragment = new CategoriesFragment();
            fragment.categories = a.categoriesArray;
            fragment.listener = this;
            fragment.query = "";
            a.categoriesFragment = fragment;
            a.getSupportFragmentManager().beginTransaction().add(Id.categories_fragment_container, fragment, null).commit();
        }
        a.isEventsShown = false;
        ((FragmentContainerView) a.contentBinding.first).setVisibility(View.VISIBLE);
        ((FragmentContainerView) a.contentBinding.second).setVisibility(View.GONE);
        ((FragmentContainerView) a.contentBinding.third).setVisibility(View.GONE);
    }

    /**
     * Category mode, the mirror of MainActivity.onBackPressed's first branch: the category's
     * channels fill the channels container, the bottom bar hides, the drawer locks and the toolbar
     * shows an up arrow that goes back. A custom category's link is relative to the server.
     */
    public void onCategoryClick(Category category) {
        MainActivity a = this.activity;
        ChannelsFragment fragment = new ChannelsFragment();
        fragment.url = category.type.equals("custom") ? RemoteLoader.fileUrl(a, category.link) : category.link;
        fragment.type = category.type;
        fragment.query = "";
        a.channelsFragment = fragment;
        a.isCategoryMode = true;
        a.getSupportFragmentManager().beginTransaction().replace(Id.channels_fragment_container, fragment, null).commit();
        a.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BottomNavigationView) a.binding.bottomNavigation).setVisibility(View.GONE);
        ((DrawerLayout) a.binding.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        a.drawerToggle.getDrawerArrowDrawable().setProgress(1f);
        ((Toolbar) a.toolbarBinding.second).setNavigationOnClickListener(new NavigationClickListener(a, 0));
        ((TextView) a.toolbarBinding.third).setText(category.name);
        ((FragmentContainerView) a.contentBinding.first).setVisibility(View.GONE);
        ((FragmentContainerView) a.contentBinding.second).setVisibility(View.VISIBLE);
    }
}
