package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler: a refresh starts a new load.
 */
public interface LoadCallback extends SwipeRefreshLayout.OnRefreshListener {
    void onLoadStart();

    @Override
    default void onRefresh() {
        onLoadStart();
    }
}
