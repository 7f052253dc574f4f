package player;

import android.view.View;

import tv.channels.MultiTypeAdapter;

/**
 * A tap on a settings row checks it and hands the chosen entry to the adapter's host.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;

    public SettingClickListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        ((PlayerControls) adapter.host).onSettingSelected(position);
    }
}
