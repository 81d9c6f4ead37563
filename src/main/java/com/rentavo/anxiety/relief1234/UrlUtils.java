/*
 * Hands URLs to other apps with an ACTION_VIEW intent; tryOpenBrowser catches what launchUrl lets
 * through, and isValidUrl checks the scheme alone.
 */
package com.rentavo.anxiety.relief1234;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

/**
 * Opens the About screens' links.
 */
public class UrlUtils {

    /** An http or https URL. */
    public static boolean isValidUrl(String url) {
        // A mailto: or ftp: address gives false; the rest of the URL is not checked.
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

    /** Opens the URL in a browser; false when no activity can take it. */
    public static boolean tryOpenBrowser(Context context, String url) {
        try {
            launchUrl(context, url);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Views any URI; ActivityNotFoundException reaches the caller when no app can take it. */
    public static void launchUrl(Context context, String url) {
        // Uri.parse does not validate, so a mailto: link is handed to a mail app the same way.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
