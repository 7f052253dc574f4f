/*
 * Four ic_launcher names, each a non-final int, with values rising in declaration order.
 */
package app.ui;

public abstract class Mipmap {
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_background = 2131755009;
    public static int ic_launcher_foreground = 2131755010;
    public static int ic_launcher_monochrome = 2131755011;
}
