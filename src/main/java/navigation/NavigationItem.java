package navigation;

/**
 * One row of the navigation menu list: a header, a separator or a text item.
 */
public interface NavigationItem {
}
