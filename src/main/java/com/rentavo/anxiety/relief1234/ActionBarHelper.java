/*
 * Static helpers that an About screen calls while it builds its action bar and menu: loadTheme
 * reads the colour that applyTheme sets as the bar's background, a ButtonGridResolver supplies the
 * layout id that applyButtonGrid needs to decide on Up, and inflateMenu pairs with handleMenuItem
 * for the options menu. The resolver's cached id is the only state.
 */
package com.rentavo.anxiety.relief1234;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar of the About screens: its colour, its Up button back to the button grid, and
 * the options menu with its "About this app" item.
 */
public class ActionBarHelper {

    /**
     * Finds the app's button grid layout by name. One instance is shared by all screens of a
     * class, so the name is looked up once and its id kept.
     */
    public static class ButtonGridResolver {
        /**
         * -1 marks an id not yet looked up; getIdentifier gives 0, never -1, for a missing layout,
         * so a 0 is cached too and the lookup runs once, and later calls get the first id whatever
         * name they pass.
         */
        private int layoutId = -1;

        /** The id of the app's layout of that name, 0 when it has none. */
        public int resolve(Activity activity, String name) {
            if (layoutId == -1)
                layoutId = activity.getResources().getIdentifier(name, "layout",
                        activity.getPackageName());
            return layoutId;
        }
    }

    /** The app's action bar colour. */
    public static int loadTheme(Activity activity) {
        return activity.getResources().getColor(R.color.action_bar);
    }

    /** Shows Up when this screen is not the button grid and the app has one. */
    public static void applyButtonGrid(ActionBar actionBar, boolean isButtonGrid, int buttonGridLayout) {
        actionBar.setDisplayHomeAsUpEnabled(!isButtonGrid && buttonGridLayout != 0);
    }

    public static void applyTheme(ActionBar actionBar, int color) {
        actionBar.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.about, menu);
    }

    /**
     * Up finishes the screen, back to the button grid; "About this app" shows dialog 0. Any other
     * item is left to the screen.
     */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish leaves the back stack, so Up lands on the button grid when the screen was
                // started from it.
                activity.finish();
                return true;
            case R.id.aboutThisApp:
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }
}
