package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Id;

/**
 * The player screen's views (activity_player): the player view, its loading view, the seek card
 * with its text and icon, the links list and the more-events container.
 */
public final class PlayerLayoutBinding {
    public final PlayerView playerView;
    public final View loadingView;
    public final CardView seekCard;
    public final TextView seekText;
    public final ImageView seekIcon;
    public final RecyclerView linksList;
    public final View moreContainer;

    public PlayerLayoutBinding(View root) {
        playerView = root.findViewById(Id.player_view);
        loadingView = root.findViewById(Id.loading_layout);
        seekCard = root.findViewById(Id.swipeIndicatorCardView);
        seekText = root.findViewById(Id.swipeTextView);
        seekIcon = root.findViewById(Id.swipeImageView);
        linksList = root.findViewById(Id.link_recycler_view);
        moreContainer = root.findViewById(Id.fragment_container);
    }
}
