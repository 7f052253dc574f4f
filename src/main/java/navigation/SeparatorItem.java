package navigation;

/**
 * A separator row between groups, with its vertical padding.
 */
public final class SeparatorItem implements NavigationItem {
    public final int paddingTop;
    public final int paddingBottom;

    public SeparatorItem(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
