/*
 * Checks that BatteryDataLoader.loadBatteryDetails works on a listed device and on an unlisted
 * one. For each, it checks the returned JSON and the identical string stored under battery_details
 * in the default SharedPreferences. For the listed device it also checks the figures copied into
 * the static fields of DeviceData. A separate test covers how PrefsHelper writes and reads a
 * string, and its fallback when a key holds another type.
 */
package com.velbefen.tools.fastcharging.battery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class BatteryDataLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void listedDeviceGetsItsModelsFiguresWhateverTheLetterCase() {
        // The manufacturer is upper case and the model lower case, yet they still match the list.
        // The JSON carries the list's own spelling, samsung and SM-G960F.
        ShadowBuild.setManufacturer("SAMSUNG");
        ShadowBuild.setModel("sm-g960f");
        String json = new BatteryDataLoader(context).loadBatteryDetails("");
        assertEquals("{\"batteryMah\":\"3000\",\"standbyTime\":\"350\",\"talkTime\":\"22\",\"internetTime\":\"12\","
                + "\"musicTime\":\"49\",\"videoTime\":\"16\",\"manufacturer\":\"samsung\",\"model\":\"SM-G960F\"}", json);
        assertEquals(json, prefs.getString("battery_details", null));
        assertArrayEquals(new String[] {"3000", "350", "22", "12", "49", "16"}, new String[] {DeviceData.batteryMah,
                DeviceData.standbyTime, DeviceData.talkTime, DeviceData.internetTime, DeviceData.musicTime, DeviceData.videoTime});
    }

    @Test
    @Config(qualifiers = "small")
    public void unlistedDeviceKeepsItsScreenSizesDefaults() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-X000");
        String json = new BatteryDataLoader(context).loadBatteryDetails("");
        assertEquals("{\"batteryMah\":\"1500\",\"standbyTime\":\"700\",\"talkTime\":\"8\",\"internetTime\":\"10\","
                + "\"musicTime\":\"27\",\"videoTime\":\"16\"}", json);
        assertEquals(json, prefs.getString("battery_details", null));
    }

    @Test
    public void prefsHelperReadsBackAndFallsBackToTheDefaultOnAnotherType() {
        PrefsHelper helper = new PrefsHelper();
        helper.putString(prefs, "key", "value");
        assertEquals("value", helper.getString(prefs, "key", "default"));
        // key holds a String, so reading it as a long gives back the supplied default, 7.
        assertEquals(Long.valueOf(7), helper.getLong(prefs, "key", 7L));
    }
}
