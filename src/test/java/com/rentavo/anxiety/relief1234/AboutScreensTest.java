/*
 * Robolectric tests that open the About screens and check what they show and what their controls
 * do: names and hidden views, image scaling, BitmapLoader's sample size, links that start a view
 * intent or fall back to a toast, and the action bar's Up and About items. Each check opens fresh
 * activities through open, and the link tests turn on the shadow application's activity check to
 * make startActivity fail.
 */
package com.rentavo.anxiety.relief1234;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    /**
     * setup runs create, start, postCreate, resume and visible, so the screen is laid out as it
     * would be on a device.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void eachScreenShowsItsOwnName() {
        Class<?>[] screens = { About40759.class, About40760.class, About40761.class,
                About40762.class, About40763.class, About40764.class };
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            // Each screen's name comes from a string named after its class, such as
            // About40759_name.
            int nameId = activity.getResources().getIdentifier(screen.getSimpleName() + "_name",
                    "string", activity.getPackageName());
            TextView name = (TextView) activity.findViewById(R.id.name);
            assertEquals(View.VISIBLE, name.getVisibility());
            assertEquals(activity.getString(nameId), name.getText().toString());
        }

        About40763 untitled = open(About40763.class);
        assertEquals(View.GONE, untitled.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, untitled.findViewById(R.id.aboutUsTwitter).getVisibility());
        assertEquals(View.VISIBLE, untitled.findViewById(R.id.aboutUsFacebook).getVisibility());
    }

    @Test
    public void portraitImageIsScaledToTheScreenWidth() {
        About40762 activity = open(About40762.class);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image))
                .getDrawable()).getBitmap();

        // The placeholder is 240x120.
        assertTrue(screenWidth > 240);
        // The 2:1 placeholder keeps its ratio, so a 720-pixel-wide screen shows it at 720x360.
        assertEquals(screenWidth, shown.getWidth());
        assertEquals(screenWidth / 2, shown.getHeight());
    }

    @Test
    public void decodeSampledTakesTheLargestPowerOfTwoAboveTheBounds() {
        // 240x120 asked for at 60x25: a sample size of 4 gives 60x30, 8 would give 30x15.
        Bitmap bitmap = BitmapLoader.decodeSampled(open(About40759.class).getResources(),
                R.drawable.about40759_image, 60, 25);
        assertEquals(60, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
    }

    @Test
    public void webLinkOpensTheBrowserOrToastsItsUrl() {
        Class<?>[] screens = { About40759.class, About40762.class, About40763.class };
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            String url = activity.getString(activity.getResources().getIdentifier(
                    screen.getSimpleName() + "_facebook", "string", activity.getPackageName()));

            activity.findViewById(R.id.aboutUsFacebook).performClick();
            // getNextStartedActivity takes the intent the click recorded, a VIEW of the screen's
            // Facebook string.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());

            // With the check on, startActivity throws ActivityNotFoundException for an intent that
            // no registered activity takes, so the second click ends in the failure toast that
            // names the URL.
            shadowOf(activity.getApplication()).checkActivities(true);
            activity.findViewById(R.id.aboutUsFacebook).performClick();
            assertEquals(activity.getString(R.string.failed_to_open_url, url),
                    ShadowToast.getTextOfLatestToast());
            // All the loop's screens share one application, so the check is turned off again
            // before the next screen's first click.
            shadowOf(activity.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void mailLinkWithNoAppToastsNoAppFound() {
        Class<?>[] screens = { About40762.class, About40764.class };
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            shadowOf(activity.getApplication()).checkActivities(true);

            // Unlike the Facebook link, a failure here gives the generic toast, with no URL in it.
            activity.findViewById(R.id.aboutUsWebsite).performClick();

            assertEquals(activity.getString(R.string.no_app_found_to_open_url),
                    ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void actionBarUpAndAboutThisApp() {
        SherlockActivity activity = open(About40761.class);
        ActionBar actionBar = activity.getSupportActionBar();
        // About40761 is not the grid and the button grid layout exists, so Up is on.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.aboutThisApp));

        // Selecting the item shows the version dialog, the one ActionBarHelper opens with
        // showDialog(0).
        shadowOf(activity).clickMenuItem(R.id.aboutThisApp);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1.0", shadowOf(dialog).getMessage().toString());

        // Up finishes the screen instead of starting the grid, so isFinishing shows that it
        // worked.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
