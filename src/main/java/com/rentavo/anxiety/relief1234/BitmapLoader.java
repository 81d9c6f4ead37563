/*
 * Decodes in two passes: the first reads only the image's size, and the second decodes at a sample
 * size chosen from that size.
 */
package com.rentavo.anxiety.relief1234;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image resources no larger than they need to be.
 */
public class BitmapLoader {

    public static void init(Context context) {
        // decodeSampled keeps no state, so there is nothing to set up.
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at or above the
     * requested ones: a 4000x3000 image asked for at 1000x700 decodes at 1000x750. Null when the
     * resource does not decode.
     */
    public static Bitmap decodeSampled(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // In the bounds-only pass decodeResource gives null and fills outWidth and outHeight
        // without allocating pixels; for a resource that does not decode they are -1, so the loop
        // never runs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }

        // This must be cleared, or the second pass would also return null.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
