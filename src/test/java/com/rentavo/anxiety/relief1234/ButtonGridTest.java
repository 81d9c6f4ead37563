/*
 * Opens the launcher, clicks one grid button and checks that the started intent names that
 * button's About screen.
 */
package com.rentavo.anxiety.relief1234;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonGridTest {

    @Test
    public void tappingAButtonStartsItsAboutScreen() {
        ButtonGrid grid = Robolectric.buildActivity(ButtonGrid.class).setup().get();

        grid.findViewById(R.id.about40762).performClick();

        Intent started = shadowOf(grid).getNextStartedActivity();
        // Comparing class names checks the explicit component without resolving it; only
        // About40762's button is tried.
        assertEquals(About40762.class.getName(), started.getComponent().getClassName());
    }
}
