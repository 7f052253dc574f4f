/*
 * Shows the channels of one source url in a grid, with pull-to-refresh and a text filter.
 * onCreateView starts the first load itself and registers ChannelsCallback for refreshes. The
 * callback passes results to showChannels, which also publishes the list on the application object
 * as itemList. Before any items arrive, filter only stores the query, and showChannels applies it
 * later. url and type must be set before the view is created, because the load and the callback
 * read them.
 */
package app.channels;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.Id;
import app.ui.Layout;
import app.ui.adapter.MultiTypeAdapter;

import com.pro.geesports.app.ProApplication;

import databinding.ListFragmentBinding;

import model.Channel;

import java.util.ArrayList;
import java.util.Iterator;

import v4.RemoteLoader;

public final class ChannelsFragment extends Fragment {
    public ListFragmentBinding binding;
    public Context context;
    public ArrayList items;
    public MultiTypeAdapter adapter;
    /**
     * filter and showChannels both call isEmpty on this, so it must hold a string before they read
     * it.
     */
    public String query;
    public String type;
    public String url;
    public ProApplication app;
    public GridLayoutManager layoutManager;

    /**
     * Shows the channels whose name contains text, ignoring case: "news" matches "World News HD".
     * Going from a non-empty query to an empty one restores the full list.
     */
    public final void filter(String text) {
        if (this.items == null) {
            this.query = text;
            return;
        }
        // An empty text with an empty query skips this reset and runs the match loop, which keeps
        // every channel.
        if (text.isEmpty() && !this.query.isEmpty()) {
            this.query = "";
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            ArrayList items = this.items;
            multiTypeAdapter.items = items;
            multiTypeAdapter.notifyDataSetChanged();
            this.binding.recyclerView.setVisibility(0);
            this.binding.emptyText.setVisibility(8);
            // Puts back the empty-view text that the no-match branch replaced.
            this.binding.emptyText.setText("Channels not available!");
            return;
        }
        ArrayList matches = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Channel channel = (Channel) it.next();
            if (channel.name.toLowerCase().contains(text.toLowerCase())) {
                matches.add(channel);
            }
        }
        if (matches.isEmpty()) {
            this.binding.recyclerView.setVisibility(8);
            this.binding.emptyText.setVisibility(0);
            this.binding.emptyText.setText("No Channel Found.");
        } else {
            this.binding.recyclerView.setVisibility(0);
            this.binding.emptyText.setVisibility(8);
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            multiTypeAdapter.items = matches;
            multiTypeAdapter.notifyDataSetChanged();
            // Scrolls to the top only when the grid is not already there.
            if (this.layoutManager.findFirstVisibleItemPosition() != 0) {
                this.binding.recyclerView.scrollToPosition(0);
            }
        }
        this.query = text;
    }

    /**
     * The adapter and grid are made on the first call only; later calls swap items and notify.
     * items and the application's itemList are assigned the same list object.
     */
    public final void showChannels(ArrayList channels) {
        this.items = channels;
        this.app.itemList = channels;
        if (this.adapter == null) {
            this.adapter = new MultiTypeAdapter(this.context, channels);
            this.binding.recyclerView.setHasFixedSize(true);
            this.binding.recyclerView.setAdapter(this.adapter);
            // Orientation 2 is landscape and gets 6 columns; anything else gets 3, matching
            // onConfigurationChanged.
            this.layoutManager = new GridLayoutManager(this.context, this.context.getResources().getConfiguration().orientation == 2 ? 6 : 3);
            this.binding.recyclerView.setLayoutManager(this.layoutManager);
        } else {
            this.adapter.items = channels;
            this.adapter.notifyDataSetChanged();
        }
        this.binding.recyclerView.setVisibility(0);
        this.binding.emptyText.setVisibility(8);
        // Reapplies a query that was typed before this list arrived.
        if (!this.query.isEmpty()) {
            filter(this.query);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Replaces layoutManager too, because filter reads it to decide whether to scroll.
        this.layoutManager = new GridLayoutManager(this.context, configuration.orientation == 2 ? 6 : 3);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(Layout.fragment_channel, null, false);
        // viewId is reused so that the exception below names whichever lookup failed.
        int viewId = Id.not_available;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (emptyText != null) {
            viewId = Id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;
                this.binding = new ListFragmentBinding(swipeRefreshLayout, emptyText, recyclerView, swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(true);
                // app is set before the load starts, because showChannels writes app.itemList when
                // the result comes back.
                this.app = (ProApplication) requireActivity().getApplication();
                this.context = requireContext();
                // Every new view starts a fresh load; no earlier list is shown while it runs.
                RemoteLoader.load(this.url, new ChannelsCallback(this));
                // The refresh listener is a separate instance from the one handling this first
                // load.
                this.binding.swipeRefresh.setOnRefreshListener(new ChannelsCallback(this));
                return this.binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
