package bindings;

import android.view.View;

/**
 * Views of fragment_tv_channels: the category title, the progress bar, the empty text and the
 * channels list.
 */
public final class TvChannelsBinding {
    public final View root;
    public final View titleView;
    public final View progressBar;
    public final View emptyView;
    public final View channelsList;

    public TvChannelsBinding(View root, View titleView, View progressBar, View emptyView, View channelsList) {
        this.root = root;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.channelsList = channelsList;
    }
}
