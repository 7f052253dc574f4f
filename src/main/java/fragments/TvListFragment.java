/*
 * Builds one of the TV screen's two lists from the JSON strings held in the hosting TvActivity's
 * appDetail. Kind 0 parses categories into a four-column CategoryAdapter grid whose host is a kind
 * 27 Callback on the activity. Any other kind takes the first part that JsonSplitter makes of
 * events and shows it in a vertical type 1 MultiTypeAdapter.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Id;
import app.ui.Layout;

import callbacks.Callback;

import com.pro.geesports.tv.TvActivity;

import java.util.ArrayList;

import model.Category;

import org.json.JSONArray;
import org.json.JSONException;

import parser.JsonSplitter;

import tv.channels.CategoryAdapter;
import tv.channels.MultiTypeAdapter;

/**
 * A list of the TV screen's main container, from the activity's appDetail. Kind 0: the categories
 * (fragment_tv_category), kind 1: the events (fragment_tv_events).
 */
public final class TvListFragment extends Fragment {
    public int kind;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The cast needs a TvActivity host; any other activity throws ClassCastException here.
        TvActivity activity = (TvActivity) requireActivity();
        // Any kind other than 0 gets the events layout, matching the default branch below.
        View root = layoutInflater.inflate(this.kind == 0 ? Layout.fragment_tv_category : Layout.fragment_tv_events, viewGroup, false);
        RecyclerView list = (RecyclerView) root.findViewById(Id.recycler_view);
        try {
            switch (this.kind) {
                case 0: {
                    CategoryAdapter adapter = new CategoryAdapter();
                    adapter.items = Category.fromArray(new JSONArray(activity.appDetail.categories));
                    adapter.context = activity;
                    adapter.host = new Callback(activity, 27);
                    list.setLayoutManager(new GridLayoutManager(activity, 4));
                    list.setAdapter(adapter);
                    break;
                }
                default: {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(1);
                    // Only element 0 of what split returns becomes the list's items.
                    adapter.items = (ArrayList) JsonSplitter.split(new JSONArray(activity.appDetail.events)).get(0);
                    adapter.data = activity;
                    list.setLayoutManager(new LinearLayoutManager(activity));
                    list.setAdapter(adapter);
                }
            }
        } catch (JSONException e) {
            // An unreadable array leaves the list empty.
        }
        // The root is returned even when parsing failed, with no adapter set on its list.
        return root;
    }
}
