// Stand-in for the app's analytics service, which cannot be had here: each event is one line in
// the Android log.
package com.rentavo.anxiety.relief1234;

import android.app.Activity;
import android.util.Log;

public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    public static void startSession(Activity activity) {
        Log.i(TAG, "session start: " + activity.getLocalClassName());
    }

    public static void trackScreen(Activity activity, String name) {
        Log.i(TAG, "screen view: " + name + " in " + activity.getLocalClassName());
    }

    public static void endSession(Activity activity) {
        Log.i(TAG, "session end: " + activity.getLocalClassName());
    }
}
