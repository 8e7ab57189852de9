/*
 * Launches MainActivity under Robolectric on a device that reports itself as samsung SM-G960F. It
 * checks the single TextView that the activity shows: the text must open with that model's JSON,
 * batteryMah 3000, and must end with a line naming the app's package.
 */
package com.velbefen.tools.fastcharging;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheListedBatteryAndTheAppsOwnProcess() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G960F");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(text, text.startsWith("{\"batteryMah\":\"3000\""));
        // The process list is expected to include the app's own process as its last entry.
        assertTrue(text, text.endsWith("\ncom.velbefen.tools.fastcharging"));
    }
}
