package bindings;

import android.view.View;

/**
 * Views of activity_tv: the tab bar (mainView) with the events and categories tabs and their
 * selection marks, the lists' container and the channels' container.
 */
public final class TvBinding {
    public final View mainView;
    public final View mainContainer;
    public final View channelsContainer;
    public final View tabEvents;
    public final View tabEventsSelected;
    public final View tabCats;
    public final View tabCatsSelected;

    public TvBinding(View mainView, View mainContainer, View channelsContainer, View tabEvents, View tabEventsSelected, View tabCats, View tabCatsSelected) {
        this.mainView = mainView;
        this.mainContainer = mainContainer;
        this.channelsContainer = channelsContainer;
        this.tabEvents = tabEvents;
        this.tabEventsSelected = tabEventsSelected;
        this.tabCats = tabCats;
        this.tabCatsSelected = tabCatsSelected;
    }
}
