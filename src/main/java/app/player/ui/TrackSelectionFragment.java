package app.player.ui;

import selection.SelectorParameters;
import selection.SelectorParametersBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.DismissHandler;
import app.Ids;
import app.Layouts;
import app.Strings;
import app.Styles;

import dialog.AppDialogBuilder;
import dialog.AppDialogParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import media.SelectionParameters;
import media.TrackGroupInfo;
import media.TrackList;
import media.TrackOverride;

import collect.ArrayChecks;
import collect.ArrayFixedList;
import collect.FixedList;
import collect.FixedListIterator;

import engine.PlayerCore;

public final class TrackSelectionFragment extends DialogFragment {
    /**
     * The order here is the order in which track types are grouped and in which tabTrackTypes is
     * filled.
     */
    public static final ArrayFixedList TRACK_TYPES;
    public DialogActionListener positiveListener;
    public DismissHandler dismissListener;
    /**
     * Maps each track type to its options fragment. A type gets an entry only when the player has
     * at least one group of that type.
     */
    public final SparseArray tracksByType = new SparseArray();
    public final ArrayList tabTrackTypes = new ArrayList();
    public int titleId;

    static {
        // touching a static member makes sure FixedList is initialised first
        FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
        Object[] trackTypes = {2, 1, 3};
        ArrayChecks.checkElementsNotNull(3, trackTypes);
        TRACK_TYPES = FixedList.fromArray(3, trackTypes);
    }

    public TrackSelectionFragment() {
        J();
    }

    /**
     * Builds new parameters from existingState and replaces, for every listed type, the disabled
     * flag and the overrides with the dialog's values.
     */
    public static void populateState(SelectorParameters existingState, TrackSelectionFragment dialog, ModelBinder that) {
        // This throws a NullPointerException if existingState is null.
        existingState.getClass();
        SelectorParametersBuilder builder = new SelectorParametersBuilder(existingState);
        for (int i = 0; i < TRACK_TYPES.size; i++) {
            int trackType = (Integer) TRACK_TYPES.get(i);
            TrackOptionsFragment trackOptionsFragment = (TrackOptionsFragment) dialog.tracksByType.get(trackType);
            // A type with no fragment has no tracks, so it is left enabled.
            boolean isDisabled = trackOptionsFragment != null && trackOptionsFragment.isDisabled;
            builder.setTypeDisabled(trackType, isDisabled);
            // Old overrides for this type are cleared first, so an override the user removed does
            // not survive from existingState.
            builder.clearOverridesOfType(trackType);

            TrackOptionsFragment trackOptionsFragment2 = (TrackOptionsFragment) dialog.tracksByType.get(trackType);
            Map trackOverrides = trackOptionsFragment2 == null ? Collections.EMPTY_MAP : trackOptionsFragment2.trackOverrides;
            for (Iterator iterator = trackOverrides.values().iterator(); iterator.hasNext();) {
                TrackOverride override = (TrackOverride) iterator.next();
                // Overrides are keyed by track group, so a later one for the same group replaces
                // an earlier one.
                builder.overrides.put(override.trackGroup, override);
            }
        }
        SelectorParameters updatedState = new SelectorParameters(builder);
        that.source.setSelectionParameters(updatedState);
    }

    public static TrackSelectionFragment newInstance(PlayerCore player, DismissHandler dismissListener) {
        int titleId = Strings.track_selection_title;
        TrackList trackGroups = player.getTracks();
        SelectionParameters initialSelectionParameters = player.getSelectionParameters();
        ModelBinder binder = new ModelBinder(player);
        TrackSelectionFragment dialog = new TrackSelectionFragment();
        // Kind 1 goes to the default branch in DialogActionListener. OK therefore starts from the
        // parameters captured here, not from whatever the player holds when OK is pressed.
        DialogActionListener that = new DialogActionListener(initialSelectionParameters, dialog, binder, 1);
        dialog.titleId = titleId;
        dialog.positiveListener = that;
        dialog.dismissListener = dismissListener;
        for (int i = 0; i < TRACK_TYPES.size; i++) {
            int trackTypeInteger = ((Integer) TRACK_TYPES.get(i)).intValue();
            ArrayList trackGroupArrayList = new ArrayList();
            FixedListIterator listIterator = trackGroups.groups.listIterator(0);
            while (listIterator.hasNext()) {
                TrackGroupInfo trackGroup = (TrackGroupInfo) listIterator.next();
                if (trackGroup.group.type == trackTypeInteger) {
                    trackGroupArrayList.add(trackGroup);
                }
            }
            // Types with no matching groups get no fragment and no tab.
            if (!trackGroupArrayList.isEmpty()) {
                TrackOptionsFragment trackOptionsFragment = new TrackOptionsFragment();
                boolean contains = initialSelectionParameters.disabledTrackTypes.contains(Integer.valueOf(trackTypeInteger));
                trackOptionsFragment.tracks = trackGroupArrayList;
                trackOptionsFragment.isDisabled = contains;
                Map initialDialogTrackSelectionOverridesMap = TrackSelectionView.a(initialSelectionParameters.overrides, trackGroupArrayList, false);
                // A new HashMap, so edits in the fragment leave initialSelectionParameters
                // untouched.
                trackOptionsFragment.trackOverrides = new HashMap(initialDialogTrackSelectionOverridesMap);
                dialog.tracksByType.put(trackTypeInteger, trackOptionsFragment);
                dialog.tabTrackTypes.add(trackTypeInteger);
            }
        }
        return dialog;
    }

    @Override
    public final Dialog N() {
        AppDialogBuilder builder = new AppDialogBuilder(this.g(), Styles.TrackSelectionDialogThemeOverlay);
        AppDialogParams params = builder.params;
        params.title = params.context.getText(this.titleId);
        params.negativeText = "Cancel";
        params.negativeListener = null;
        // OK goes through DialogButtonListener kind 0, which calls positiveListener and then
        // populateState.
        DialogButtonListener okListener = new DialogButtonListener(this, 0);
        params.positiveText = "Ok";
        params.positiveListener = okListener;
        View dialogView = LayoutInflater.from(this.g()).inflate(Layouts.track_selection_dialog, null);
        TabLayout tabLayout = dialogView.findViewById(Ids.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(Ids.track_selection_dialog_view_pager);
        viewPager.setAdapter(new TrackPagerAdapter(this, this.h()));
        tabLayout.setupWithViewPager(viewPager);
        // The tab bar is shown only when two or more track types have tracks. A single page needs
        // no tabs.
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
        super.onDismiss(dialog);
        DismissHandler o = this.dismissListener;
        // dismissListener may be null when no handler was passed to newInstance.
        if (o != null) {
            o.onDismiss(dialog);
        }
        // immersive sticky, fullscreen, hidden navigation
        ((Activity) this.i()).getWindow().getDecorView().setSystemUiVisibility(4102);
    }

    /**
     * One tab's state: the track groups of one type, the disabled flag and the overrides.
     * populateState reads isDisabled and trackOverrides from here.
     */
    public static final class TrackOptionsFragment extends Fragment {
        public ArrayList tracks;
        public boolean isDisabled;
        public Map trackOverrides;

        public TrackOptionsFragment() {
            J();
        }

        @Override
        public final View u(LayoutInflater inflater, ViewGroup parent) {
            View rootView = inflater.inflate(Layouts.exo_track_selection_dialog, parent, false);

            TrackSelectionView trackSelectionView = rootView.findViewById(Ids.exo_track_selection_view);
            // Only single, non-adaptive selection per group is offered, with no disable option.
            trackSelectionView.setShowDisableOption(false);
            trackSelectionView.setAllowMultipleOverrides(false);
            trackSelectionView.setAllowAdaptiveSelections(false);

            ArrayList trackList = this.tracks;
            boolean isDisabled = this.isDisabled;
            Map trackOverrides = this.trackOverrides;
            trackSelectionView.B = isDisabled;
            trackSelectionView.C = this;
            ArrayList shownGroups = trackSelectionView.v;
            shownGroups.clear();
            shownGroups.addAll(trackList);
            HashMap shownOverrides = trackSelectionView.w;
            shownOverrides.clear();
            shownOverrides.putAll(TrackSelectionView.a(trackOverrides, trackList, trackSelectionView.y));
            trackSelectionView.c();

            return rootView;
        }
    }
}
