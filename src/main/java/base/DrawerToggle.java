package base;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import drawable.ArrowDrawable;

/**
 * The toolbar's drawer toggle, drawing with an ArrowDrawable.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final ArrowDrawable arrowDrawable;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
        this.arrowDrawable = new ArrowDrawable(toolbar.getContext());
        setDrawerArrowDrawable(this.arrowDrawable);
    }
}
