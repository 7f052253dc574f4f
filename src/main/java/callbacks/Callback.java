package callbacks;

import android.util.Log;
import android.view.View;

import app.channels.ChannelsCallback;

import com.pro.geesports.tv.TvActivity;

import fragments.ChannelsFragment;

import java.util.ArrayList;

import loader.Listener;

import model.Channel;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Callbacks of the TV screens. Kind 25 takes a category's channels for the ChannelsFragment that
 * owns it. Kinds 26 and 27 are the events and categories tabs of the owning TvActivity; the
 * categories list keeps kind 27 as its host.
 */
public final class Callback implements Listener, View.OnClickListener {
    public final Object owner;
    public final int kind;

    public Callback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // loader.Listener
    public void onLoadComplete(String response, boolean success) {
        ChannelsFragment fragment = (ChannelsFragment) this.owner;
        ArrayList channels = null;
        if (success) {
            // The same two list types as the phone's channels; any other type shows the empty text.
            try {
                if (fragment.type.equals("m3u")) {
                    channels = ChannelsCallback.m3uChannels(response, fragment.type);
                } else if (fragment.type.equals("custom")) {
                    channels = Channel.fromArray(new JSONArray(response), fragment.type);
                }
            } catch (JSONException e) {
                Log.e("Pro JSONException", e.getMessage());
            }
        }
        fragment.showChannels(channels);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((TvActivity) this.owner).showTab(this.kind == 26);
    }
}
