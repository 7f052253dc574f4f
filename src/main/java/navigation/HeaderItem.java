package navigation;

/**
 * The header row, always first.
 */
public final class HeaderItem implements NavigationItem {
}
