/*
 * Handles taps on the home screen's four sport tabs and its two link views, with one listener
 * instance per view told apart by kind. A tab tap records the tab index and moves the selection
 * marker and highlighted border to that tab. It then swaps the adapter's items for that tab's
 * list. selectedIcon and selectedBorder must already point at a tab's views, because the handler
 * reads both before replacing them.
 */
package app.channels;

import android.view.View;

import app.ui.Color;
import app.ui.adapter.MultiTypeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;

/**
 * Kinds 0 to 3 select the all, cricket, football and other tabs. Kind 4 opens messageUrl, and any
 * other kind opens bannerAction.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment home;

    public HomeClickListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.home = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.home;
                // selectedTab is written even when this tab was already selected.
                homeFragment.selectedTab = 0;
                CircleImageView circleImageView = homeFragment.binding.tabAllSelected;
                View view2 = homeFragment.selectedIcon;
                // Tapping the tab that is already selected skips the view changes but still resets
                // the adapter's items below.
                if (view2 != circleImageView) {
                    // The previous marker is hidden before this one is shown, so only one marker
                    // is visible at a time.
                    view2.setVisibility(View.GONE);
                    circleImageView.setVisibility(View.VISIBLE);
                    homeFragment.selectedIcon = circleImageView;
                    // -1 is opaque white, used for the unselected border; the new border then gets
                    // the sandstrom color.
                    homeFragment.selectedBorder.setStrokeColor(-1);
                    homeFragment.selectedBorder = homeFragment.binding.tabAll;
                    homeFragment.selectedBorder.setStrokeColor(ContextCompat.getColor(homeFragment.requireContext(), Color.sandstrom));
                }
                MultiTypeAdapter multiTypeAdapter = homeFragment.adapter;
                // With no adapter the item swap is skipped; only the selection state changes.
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.setItems(homeFragment.allItems);
                    return;
                }
                return;
            // Cases 1 to 3 repeat case 0 with the cricket, football and other views and lists, so
            // keep all four in step.
            case 1:
                HomeFragment homeFragment2 = this.home;
                homeFragment2.selectedTab = 1;
                CircleImageView circleImageView2 = homeFragment2.binding.tabCricSelected;
                View view3 = homeFragment2.selectedIcon;
                if (view3 != circleImageView2) {
                    view3.setVisibility(View.GONE);
                    circleImageView2.setVisibility(View.VISIBLE);
                    homeFragment2.selectedIcon = circleImageView2;
                    homeFragment2.selectedBorder.setStrokeColor(-1);
                    homeFragment2.selectedBorder = homeFragment2.binding.tabCric;
                    homeFragment2.selectedBorder.setStrokeColor(ContextCompat.getColor(homeFragment2.requireContext(), Color.sandstrom));
                }
                MultiTypeAdapter multiTypeAdapter2 = homeFragment2.adapter;
                if (multiTypeAdapter2 != null) {
                    // Each tab case passes its own list: cricketItems here, footballItems and
                    // otherItems in the next two cases.
                    multiTypeAdapter2.setItems(homeFragment2.cricketItems);
                    return;
                }
                return;
            case 2:
                HomeFragment homeFragment3 = this.home;
                homeFragment3.selectedTab = 2;
                CircleImageView circleImageView3 = homeFragment3.binding.tabFootSelected;
                View view4 = homeFragment3.selectedIcon;
                if (view4 != circleImageView3) {
                    view4.setVisibility(View.GONE);
                    circleImageView3.setVisibility(View.VISIBLE);
                    homeFragment3.selectedIcon = circleImageView3;
                    homeFragment3.selectedBorder.setStrokeColor(-1);
                    homeFragment3.selectedBorder = homeFragment3.binding.tabFoot;
                    homeFragment3.selectedBorder.setStrokeColor(ContextCompat.getColor(homeFragment3.requireContext(), Color.sandstrom));
                }
                MultiTypeAdapter multiTypeAdapter3 = homeFragment3.adapter;
                if (multiTypeAdapter3 != null) {
                    multiTypeAdapter3.setItems(homeFragment3.footballItems);
                    return;
                }
                return;
            case 3:
                HomeFragment homeFragment4 = this.home;
                homeFragment4.selectedTab = 3;
                CircleImageView circleImageView4 = homeFragment4.binding.tabOtherSelected;
                View view5 = homeFragment4.selectedIcon;
                if (view5 != circleImageView4) {
                    view5.setVisibility(View.GONE);
                    circleImageView4.setVisibility(View.VISIBLE);
                    homeFragment4.selectedIcon = circleImageView4;
                    homeFragment4.selectedBorder.setStrokeColor(-1);
                    homeFragment4.selectedBorder = homeFragment4.binding.tabOther;
                    homeFragment4.selectedBorder.setStrokeColor(ContextCompat.getColor(homeFragment4.requireContext(), Color.sandstrom));
                }
                MultiTypeAdapter multiTypeAdapter4 = homeFragment4.adapter;
                if (multiTypeAdapter4 != null) {
                    multiTypeAdapter4.setItems(homeFragment4.otherItems);
                    return;
                }
                return;
            case 4:
                HomeFragment homeFragment5 = this.home;
                // messageUrl and bannerAction both hold strings that HomeCallback read from
                // app.json.
                homeFragment5.openUrl(homeFragment5.messageUrl);
                return;
            default:
                HomeFragment homeFragment6 = this.home;
                homeFragment6.openUrl(homeFragment6.bannerAction);
                return;
        }
    }
}
