/*
 * Builds the chosen activity as the tests do, draws its decor view into a bitmap and saves it as a
 * PNG.
 */
package com.rentavo.anxiety.relief1234;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would and writes a picture of its window to target/screen.png: the
 * launcher ButtonGrid, or with -Dscreen=About40762 that About screen. Left out of the plain test
 * run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "ButtonGrid");
        // The property holds a simple class name in this package; an unknown name throws
        // ClassNotFoundException, and a class that is not an Activity throws ClassCastException.
        Class<? extends Activity> activityClass = Class.forName(
                "com.rentavo.anxiety.relief1234." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();

        View window = activity.getWindow().getDecorView();
        // The decor view takes its size from setup's layout pass; native graphics mode makes draw
        // paint real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));

        // The path is relative to the working directory; the target folder must already exist, or
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println(screen + " written to " + file.getAbsolutePath());
    }
}
