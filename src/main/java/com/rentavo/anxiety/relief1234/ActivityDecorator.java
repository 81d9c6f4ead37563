/*
 * Sets the window's background from a colour resource, which shows wherever the layout draws
 * nothing.
 */
package com.rentavo.anxiety.relief1234;

import android.app.Activity;

/**
 * Gives a screen the app's background colour.
 */
public class ActivityDecorator {

    public static void decorate(Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(R.color.background);
    }
}
