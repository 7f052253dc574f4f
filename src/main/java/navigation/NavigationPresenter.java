package navigation;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * What the navigation menu list is built from: the menu, the header, the row click listener and
 * the rows' look (text, colours, paddings, icon size, insets).
 */
public final class NavigationPresenter {
    public MenuBuilder menu;
    public LayoutInflater layoutInflater;
    public LinearLayout headerLayout;
    public View.OnClickListener onClickListener;
    public ColorStateList iconTintList;
    public int textAppearance;
    public ColorStateList textColor;
    public Drawable itemBackground;
    public Drawable itemForeground;
    public int itemHorizontalPadding;
    public int itemVerticalPadding;
    public int itemIconPadding;
    public boolean hasCustomIconSize;
    public int itemIconSize;
    public int itemMaxLines = 1;
    public int subheaderTextAppearance;
    public ColorStateList subheaderTextColor;
    public int subheaderInsetStart;
    public int subheaderInsetEnd;
    public int dividerInsetStart;
    public int dividerInsetEnd;
    public int separatorPadding;
}
