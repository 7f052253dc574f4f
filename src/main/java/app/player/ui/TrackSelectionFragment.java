/*
 * Builds and runs a track selection dialog for a media3 Player. newInstance snapshots the player's
 * tracks and selection parameters, makes one TrackOptionsFragment per listed type that has a track
 * group, and wires an Ok handler holding the snapshot. Each tab's TrackSelectionView writes the
 * user's choice back into its TrackOptionsFragment. On Ok, populateState rebuilds the parameters
 * from the snapshot plus those choices and sets them on the player, and onDismiss informs the
 * caller's listener.
 */
package app.player.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;

import app.ui.Id;
import app.ui.Layout;
import app.ui.Strings;
import app.ui.Style;

import dialog.AppDialogBuilder;
import dialog.AppDialogParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TrackSelectionFragment extends DialogFragment {
    /**
     * Fixed order of track types to offer; it sets both the tab order and the order in which
     * populateState visits types.
     */
    public static final ImmutableList TRACK_TYPES;
    public DialogActionListener positiveListener;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Maps a track type to its TrackOptionsFragment, only for types that had at least one track
     * group when newInstance ran.
     */
    public final SparseArray tracksByType = new SparseArray();
    /**
     * Track types in tab order, a subset of TRACK_TYPES in the same order.
     */
    public final ArrayList tabTrackTypes = new ArrayList();
    public int titleId;

    static {
        Object[] trackTypes = {2, 1, 3};
        TRACK_TYPES = ImmutableList.copyOf(trackTypes);
    }

    public TrackSelectionFragment() {
        // Retaining the instance keeps the fields filled by newInstance across configuration
        // changes, since this class saves none of them in a Bundle.
        setRetainInstance(true);
    }

    /**
     * Builds on the parameters captured at newInstance, not the player's current ones, so any
     * parameter changes made on the player while the dialog was open are replaced.
     */
    public static void populateState(TrackSelectionParameters existingState, TrackSelectionFragment dialog, ModelBinder binder) {
        existingState.getClass();
        TrackSelectionParameters.Builder builder = existingState.buildUpon();
        for (int i = 0; i < TRACK_TYPES.size(); i++) {
            int trackType = (Integer) TRACK_TYPES.get(i);
            TrackOptionsFragment trackOptionsFragment = (TrackOptionsFragment) dialog.tracksByType.get(trackType);
            // A type with no fragment counts as enabled. Example: if text was disabled at start
            // but no text group existed, there is no text fragment, so Ok enables text and clears
            // its overrides.
            boolean isDisabled = trackOptionsFragment != null && trackOptionsFragment.isDisabled;
            builder.setTrackTypeDisabled(trackType, isDisabled);
            // Clearing first means the result holds only the dialog's choice for the type, never a
            // mix with older overrides.
            builder.clearOverridesOfType(trackType);

            TrackOptionsFragment trackOptionsFragment2 = (TrackOptionsFragment) dialog.tracksByType.get(trackType);
            Map trackOverrides = trackOptionsFragment2 == null ? Collections.EMPTY_MAP : trackOptionsFragment2.trackOverrides;
            for (Iterator iterator = trackOverrides.values().iterator(); iterator.hasNext();) {
                TrackSelectionOverride override = (TrackSelectionOverride) iterator.next();
                builder.addOverride(override);
            }
        }
        TrackSelectionParameters updatedState = builder.build();
        binder.source.setTrackSelectionParameters(updatedState);
    }

    public static TrackSelectionFragment newInstance(Player player, DialogInterface.OnDismissListener dismissListener) {
        int titleId = Strings.track_selection_title;
        Tracks trackGroups = player.getCurrentTracks();
        TrackSelectionParameters initialSelectionParameters = player.getTrackSelectionParameters();
        ModelBinder binder = new ModelBinder(player);
        TrackSelectionFragment dialog = new TrackSelectionFragment();
        // Kind 1 makes this listener call populateState on Ok with these starting parameters, this
        // dialog and the binder.
        DialogActionListener okListener = new DialogActionListener(initialSelectionParameters, dialog, binder, 1);
        dialog.titleId = titleId;
        dialog.positiveListener = okListener;
        dialog.dismissListener = dismissListener;
        // Collects the groups of each type in order; a type with no group gets no fragment and no
        // tab.
        for (int i = 0; i < TRACK_TYPES.size(); i++) {
            int trackTypeInteger = ((Integer) TRACK_TYPES.get(i)).intValue();
            ArrayList trackGroupArrayList = new ArrayList();
            Iterator listIterator = trackGroups.getGroups().listIterator(0);
            while (listIterator.hasNext()) {
                Tracks.Group trackGroup = (Tracks.Group) listIterator.next();
                if (trackGroup.getType() == trackTypeInteger) {
                    trackGroupArrayList.add(trackGroup);
                }
            }
            if (!trackGroupArrayList.isEmpty()) {
                TrackOptionsFragment trackOptionsFragment = new TrackOptionsFragment();
                boolean isDisabled = initialSelectionParameters.disabledTrackTypes.contains(Integer.valueOf(trackTypeInteger));
                trackOptionsFragment.tracks = trackGroupArrayList;
                trackOptionsFragment.isDisabled = isDisabled;
                // filterOverrides keeps only starting overrides for this type's groups, and false
                // matches the view's single-override setting. The HashMap copy gives the fragment
                // its own map.
                Map initialDialogTrackSelectionOverridesMap = TrackSelectionView.filterOverrides(initialSelectionParameters.overrides, trackGroupArrayList, false);
                trackOptionsFragment.trackOverrides = new HashMap(initialDialogTrackSelectionOverridesMap);
                dialog.tracksByType.put(trackTypeInteger, trackOptionsFragment);
                dialog.tabTrackTypes.add(trackTypeInteger);
            }
        }
        return dialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDialogBuilder builder = new AppDialogBuilder(requireActivity(), Style.TrackSelectionDialogThemeOverlay);
        AppDialogParams params = builder.params;
        params.title = params.context.getText(this.titleId);
        // Cancel has a null listener, so it only closes the dialog and the player's parameters
        // stay as they were.
        params.negativeText = "Cancel";
        params.negativeListener = null;
        // Ok goes through DialogButtonListener kind 0, which calls positiveListener, so
        // newInstance must have set it before the dialog is shown.
        DialogButtonListener okListener = new DialogButtonListener(this, 0);
        params.positiveText = "Ok";
        params.positiveListener = okListener;
        View dialogView = LayoutInflater.from(requireActivity()).inflate(Layout.track_selection_dialog, null);
        TabLayout tabLayout = dialogView.findViewById(Id.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(Id.track_selection_dialog_view_pager);
        viewPager.setAdapter(new TrackPagerAdapter(this, getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // With a single type the tabs are hidden. Example: a stream with only audio groups gets
        // one page and no tab strip.
        if (this.tracksByType.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The caller's listener runs after the base class dismiss handling, and the window's
        // system UI flags are reset after that.
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss(dialog);
        }
        // immersive sticky, fullscreen, hidden navigation
        ((Activity) requireContext()).getWindow().getDecorView().setSystemUiVisibility(4102);
    }

    /**
     * Holds one track type's groups and the user's current choice. isDisabled and trackOverrides
     * start from newInstance and are replaced on each onTrackSelectionChanged, which is what
     * populateState later reads.
     */
    public static final class TrackOptionsFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        public ArrayList tracks;
        public boolean isDisabled;
        public Map trackOverrides;

        public TrackOptionsFragment() {
            setRetainInstance(true);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
            View rootView = inflater.inflate(Layout.exo_track_selection_dialog, parent, false);

            TrackSelectionView trackSelectionView = rootView.findViewById(Id.exo_track_selection_view);
            trackSelectionView.setShowDisableOption(false);
            trackSelectionView.setAllowMultipleOverrides(false);
            trackSelectionView.setAllowAdaptiveSelections(false);

            ArrayList trackList = this.tracks;
            boolean isDisabled = this.isDisabled;
            Map trackOverrides = this.trackOverrides;
            // this fragment is the view's listener, so the user's choice reaches populateState
            trackSelectionView.init(trackList, isDisabled, trackOverrides, null, this);

            return rootView;
        }

        @Override
        public final void onTrackSelectionChanged(boolean isDisabled, Map overrides) {
            this.isDisabled = isDisabled;
            this.trackOverrides = overrides;
        }
    }
}
