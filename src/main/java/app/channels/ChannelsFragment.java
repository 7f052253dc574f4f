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

/**
 * url and type must be set before the view is created, because loading starts there. query must
 * also be non-null before filter or showChannels runs.
 */
public final class ChannelsFragment extends Fragment {
    public ListFragmentBinding binding;
    public Context context;
    public ArrayList items;
    public MultiTypeAdapter adapter;
    public String query;
    public String type;
    public String url;
    public ProApplication app;
    public GridLayoutManager layoutManager;

    public final void filter(String str) {
        // Before data arrives, the query is only stored. showChannels applies it later.
        if (this.items == null) {
            this.query = str;
            return;
        }
        // Clearing a non-empty query restores the full list and the default empty text. A repeated
        // empty query falls through and matches every channel.
        if (str.isEmpty() && !this.query.isEmpty()) {
            this.query = "";
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            ArrayList arrayList = this.items;
            multiTypeAdapter.items = arrayList;
            multiTypeAdapter.notifyDataSetChanged();
            this.binding.recyclerView.setVisibility(0);
            this.binding.emptyText.setVisibility(8);
            this.binding.emptyText.setText("Channels not available!");
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Channel channel = (Channel) it.next();
            // Case-insensitive substring match on the name, lowercased with the default locale.
            if (channel.name.toLowerCase().contains(str.toLowerCase())) {
                arrayList2.add(channel);
            }
        }
        if (arrayList2.isEmpty()) {
            this.binding.recyclerView.setVisibility(8);
            this.binding.emptyText.setVisibility(0);
            this.binding.emptyText.setText("No Channel Found.");
        } else {
            this.binding.recyclerView.setVisibility(0);
            this.binding.emptyText.setVisibility(8);
            MultiTypeAdapter multiTypeAdapter2 = this.adapter;
            multiTypeAdapter2.items = arrayList2;
            multiTypeAdapter2.notifyDataSetChanged();
            if (this.layoutManager.findFirstVisibleItemPosition() != 0) {
                this.binding.recyclerView.scrollToPosition(0);
            }
        }
        // Stored last, so the clear check compares against the previous query.
        this.query = str;
    }

    public final void showChannels(ArrayList arrayList) {
        this.items = arrayList;
        // The application keeps a reference to the same unfiltered list.
        this.app.itemList = arrayList;
        if (this.adapter == null) {
            this.adapter = new MultiTypeAdapter(this.context, arrayList);
            this.binding.recyclerView.setHasFixedSize(true);
            this.binding.recyclerView.setAdapter(this.adapter);
            // Orientation 2 is landscape, which gets 6 columns. Every other orientation gets 3.
            this.layoutManager = new GridLayoutManager(this.context, this.context.getResources().getConfiguration().orientation == 2 ? 6 : 3);
            this.binding.recyclerView.setLayoutManager(this.layoutManager);
        } else {
            this.adapter.items = arrayList;
            this.adapter.notifyDataSetChanged();
        }
        this.binding.recyclerView.setVisibility(0);
        this.binding.emptyText.setVisibility(8);
        // Reapplies the current filter after every load, including refreshes.
        if (!this.query.isEmpty()) {
            filter(this.query);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The grid is rebuilt so the column count follows the new orientation.
        this.layoutManager = new GridLayoutManager(this.context, configuration.orientation == 2 ? 6 : 3);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(Layout.fragment_channel, null, false);
        int i = Id.not_available;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = Id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                this.binding = new ListFragmentBinding(swipeRefreshLayout, textView, recyclerView, swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(true);
                this.app = (ProApplication) requireActivity().getApplication();
                this.context = requireContext();
                // Loads once on view creation and again on each pull-to-refresh, each time with
                // its own callback instance.
                RemoteLoader.load(this.url, new ChannelsCallback(this));
                this.binding.swipeRefresh.setOnRefreshListener(new ChannelsCallback(this));
                return this.binding.root;
            }
        }
        // Names the resource of whichever id was looked up last.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
