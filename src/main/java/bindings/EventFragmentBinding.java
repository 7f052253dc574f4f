/*
 * Carries the events screen's views as final references handed in through one constructor, so
 * callers read them without repeated lookups. The sixteen parameters come in a fixed order and
 * each is stored in the field of the same name. Many of them share a type, such as the four
 * MaterialCardView tabs and the four CircleImageView marks, so swapping two arguments still
 * compiles but wires the wrong view.
 */
package bindings;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of fragment_event: the banner (image or web page), the message card, the event list and
 * the four sport tabs, each a card with its selected icon.
 */
public final class EventFragmentBinding {
    /**
     * The root is itself a SwipeRefreshLayout and is passed apart from swipeRefresh. Both are
     * stored as given, with no check of whether they are the same view.
     */
    public final SwipeRefreshLayout root;
    public final ImageView bannerImg;
    public final LinearLayout bannerLayout;
    public final WebView bannerWeb;
    public final MaterialCardView messageCard;
    public final TextView messageTxt;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Each tab pairs a card with a CircleImageView mark that follows it in the parameter list:
     * tabAll with tabAllSelected, tabCric with tabCricSelected, and so on.
     */
    public final MaterialCardView tabAll;
    public final CircleImageView tabAllSelected;
    public final MaterialCardView tabCric;
    public final CircleImageView tabCricSelected;
    public final MaterialCardView tabFoot;
    public final CircleImageView tabFootSelected;
    public final MaterialCardView tabOther;
    public final CircleImageView tabOtherSelected;

    public EventFragmentBinding(SwipeRefreshLayout root, ImageView bannerImg, LinearLayout bannerLayout, WebView bannerWeb,
            MaterialCardView messageCard, TextView messageTxt, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            MaterialCardView tabAll, CircleImageView tabAllSelected, MaterialCardView tabCric, CircleImageView tabCricSelected,
            MaterialCardView tabFoot, CircleImageView tabFootSelected, MaterialCardView tabOther, CircleImageView tabOtherSelected) {
        this.root = root;
        this.bannerImg = bannerImg;
        this.bannerLayout = bannerLayout;
        this.bannerWeb = bannerWeb;
        this.messageCard = messageCard;
        this.messageTxt = messageTxt;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tabAll = tabAll;
        this.tabAllSelected = tabAllSelected;
        this.tabCric = tabCric;
        this.tabCricSelected = tabCricSelected;
        this.tabFoot = tabFoot;
        this.tabFootSelected = tabFootSelected;
        this.tabOther = tabOther;
        this.tabOtherSelected = tabOtherSelected;
    }
}
