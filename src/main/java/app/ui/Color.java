/*
 * Maps each color name to an int through public static fields that are not final, so they are read
 * at run time and cannot serve as switch case labels. Names run alphabetically and values rise
 * with them, so no value repeats in this class.
 */
package app.ui;

public abstract class Color {
    public static int aresnic = 2131099677;
    public static int black = 2131099682;
    public static int black_90 = 2131099683;
    public static int blue = 2131099684;
    public static int charcoal = 2131099720;
    public static int dark = 2131099732;
    public static int gray_77 = 2131099787;
    public static int gray_95 = 2131099788;
    public static int gull_gray = 2131099789;
    public static int indicatorBackgroundColor = 2131099792;
    public static int jet_black = 2131099793;
    public static int launcher_color = 2131099794;
    public static int light_white = 2131099795;
    public static int red = 2131100447;
    public static int sandstrom = 2131100450;
    public static int stroke_color = 2131100455;
    public static int toolbar_color = 2131100462;
    public static int white = 2131100465;
    public static int white_smoke = 2131100466;
}
