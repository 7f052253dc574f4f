package bindings;

/**
 * Views of activity_main: the root, the bottom navigation, the drawer, the navigation view and the
 * toolbar's LayoutBinding.
 */
public final class MainBinding {
    public final Object root;
    public final Object bottomNavigation;
    public final Object drawerLayout;
    public final Object navigationView;
    public final Object toolbarLayout;

    public MainBinding(Object root, Object bottomNavigation, Object drawerLayout, Object navigationView, Object toolbarLayout) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbarLayout = toolbarLayout;
    }
}
