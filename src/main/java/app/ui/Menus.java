/*
 * Three menu names, each a non-final int with a distinct value rising in declaration order.
 */
package app.ui;

public abstract class Menus {
    public static int menu_bottom_nav = 2131689472;
    public static int menu_buttons = 2131689473;
    public static int menu_nav = 2131689474;
}
