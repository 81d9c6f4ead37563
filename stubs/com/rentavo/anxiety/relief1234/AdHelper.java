// Stand-in for the app's ad service, which cannot be had here: it shows a plain "Ad" strip in
// place of a banner, and the ad lifecycle calls have no ad to act on.
package com.rentavo.anxiety.relief1234;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdHelper {

    /** Adds a placeholder banner at the end of the layout, when there is one. */
    public static void loadBanner(Activity activity, LinearLayout layout) {
        if (layout == null)
            return;
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setGravity(Gravity.CENTER);
        layout.addView(banner, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static void startAds(Activity activity) {
    }

    public static void stopAds() {
    }

    public static void pauseAd(Activity activity) {
    }

    public static void clearAds() {
    }

    public static void resumeAds(Activity activity) {
    }

    public static void handleBack(Activity activity) {
    }

    public static void destroyAds() {
    }
}
