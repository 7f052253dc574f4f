package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Id;
import app.ui.Layout;

import bindings.TvChannelsBinding;

import callbacks.Callback;

import java.util.ArrayList;

import tv.channels.MultiTypeAdapter;

import v4.RemoteLoader;

/**
 * The channels of the tapped TV category. title, link and type are set before the view is made,
 * because loading starts there; a later tap sets them again and loads with a new kind 25 Callback.
 */
public final class ChannelsFragment extends Fragment {
    public String title;
    public String link;
    public String type;
    public TvChannelsBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(Layout.fragment_tv_channels, viewGroup, false);
        this.binding = new TvChannelsBinding(root, root.findViewById(Id.title), root.findViewById(Id.progress),
                root.findViewById(Id.not_available), root.findViewById(Id.recycler_view));
        ((TextView) this.binding.titleView).setText(this.title);
        RemoteLoader.load(this.link, new Callback(this, 25));
        return root;
    }

    /**
     * Each load gets a fresh type 0 adapter, so its first channel is the selected one; a null or
     * empty list shows the empty text.
     */
    public final void showChannels(ArrayList channels) {
        this.binding.progressBar.setVisibility(View.GONE);
        RecyclerView list = (RecyclerView) this.binding.channelsList;
        if (channels == null || channels.isEmpty()) {
            list.setVisibility(View.GONE);
            this.binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(0);
        adapter.items = channels;
        adapter.data = requireActivity();
        list.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        list.setAdapter(adapter);
        this.binding.emptyView.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }
}
