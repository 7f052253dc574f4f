/*
 * Maps style names to non-final int fields whose values rise in declaration order. Base_AppTheme,
 * AppTheme and AppThemeNoActionBarTitle are three distinct entries despite the shared stem.
 */
package app.ui;

public abstract class Style {
    public static int AlertDialogBodyText = 2132017154;
    public static int AlertDialogTitleText = 2132017155;
    public static int AppTheme = 2132017163;
    public static int AppThemeNoActionBarTitle = 2132017164;
    public static int Base_AppTheme = 2132017170;
    public static int ListItemAppearance = 2132017478;
    public static int MyMaterialDialogTheme = 2132017499;
    public static int ThemeTvDialog = 2132017951;
    public static int TrackSelectionDialogThemeOverlay = 2132017952;
    public static int TvTheme = 2132017953;
}
