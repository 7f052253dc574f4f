/*
 * Feeds a ViewPager the track dialog's pages by reading the dialog's tabTrackTypes list and
 * tracksByType map on every call, so the adapter keeps no page state of its own. The two
 * collections must agree, because each position's fragment is looked up in the map by the type
 * stored at that position.
 */
package app.player.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.Strings;

/**
 * The track dialog's pages: one TrackOptionsFragment for each track type in tabTrackTypes, in
 * that order, titled by its type (1 audio, 2 video, 3 text).
 */
public final class TrackPagerAdapter extends FragmentPagerAdapter {
    public final TrackSelectionFragment dialog;

    public TrackPagerAdapter(TrackSelectionFragment dialog, FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.dialog = dialog;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) dialog.tracksByType.get((Integer) dialog.tabTrackTypes.get(position));
    }

    @Override
    public int getCount() {
        return dialog.tabTrackTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int type = (Integer) dialog.tabTrackTypes.get(position);
        // Any type other than 1 or 2 gets the text title, so type 3 and any other value both read
        // as text.
        return dialog.getString(type == 1 ? Strings.exo_track_selection_title_audio
                : type == 2 ? Strings.exo_track_selection_title_video : Strings.exo_track_selection_title_text);
    }
}
