package tasks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.MoreFragment;
import app.ui.adapter.MultiTypeAdapter;

import java.util.List;

/**
 * Kind 24 ends MoreFragment's loading state: up to ten of the open category's channels (as channel
 * cards) or, with no category open, of the application's events, picked at random, fill the list;
 * with none the message shows instead.
 */
public final class HideLoadingRunnable implements Runnable {
    public final MoreFragment fragment;
    public final int kind;

    public HideLoadingRunnable(MoreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        MoreFragment f = this.fragment;
        if (f.getContext() == null) {
            return;
        }
        ((ProgressBar) f.binding.progressView).setVisibility(View.GONE);
        List<Object> entries = f.app.itemList != null ? f.app.itemList : f.app.entries;
        if (entries == null || entries.isEmpty()) {
            ((TextView) f.binding.messageView).setVisibility(View.VISIBLE);
            return;
        }
        f.cachedItems.clear();
        f.cachedItems.addAll(entries);
        f.shuffledItems.clear();
        for (int index : MoreFragment.randomSet(entries.size(), 10)) {
            f.shuffledItems.add(entries.get(index));
        }
        RecyclerView list = (RecyclerView) f.binding.listView;
        list.setLayoutManager(new LinearLayoutManager(f.requireContext()));
        if (f.app.itemList != null) {
            // an ArrayList picks mode 0, channel cards
            f.channelsAdapter = new MultiTypeAdapter(f.requireContext(), f.shuffledItems);
            list.setAdapter(f.channelsAdapter);
        } else {
            f.adapter = new MultiTypeAdapter(f.requireContext(), (List) f.shuffledItems);
            list.setAdapter(f.adapter);
        }
        list.setVisibility(View.VISIBLE);
    }
}
