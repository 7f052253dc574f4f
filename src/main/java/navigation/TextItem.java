package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A menu entry's row; needsEmptyIcon keeps its text in line with rows that have icons.
 */
public final class TextItem implements NavigationItem {
    public final MenuItemImpl menuItem;
    public boolean needsEmptyIcon;

    public TextItem(MenuItemImpl menuItem) {
        this.menuItem = menuItem;
    }
}
