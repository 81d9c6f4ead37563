/*
 * createDialog builds the About dialog with a title and an OK button, and prepareDialog fills in
 * its message. prepareDialog must get a dialog made by createDialog, since it casts it to
 * AlertDialog.
 */
package com.rentavo.anxiety.relief1234;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Dialog 0 of the About screens: the app's name and version.
 */
public class DialogFactory {

    public static Dialog createDialog(Activity activity) {
        // The message is set in prepareDialog; an empty one keeps its view in the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** Sets the message to the app's version name each time the dialog is shown. */
    public static void prepareDialog(Dialog dialog) {
        Context context = dialog.getContext();
        try {
            ((AlertDialog) dialog).setMessage(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new RuntimeException(e);
        }
    }
}
