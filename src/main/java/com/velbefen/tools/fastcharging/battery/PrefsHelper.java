/*
 * Thin wrappers around SharedPreferences reads and writes that catch any exception, log it and
 * carry on. Reads then return the given default and writes are dropped. Each put builds its own
 * editor and calls commit, which writes to disk synchronously.
 */
package com.velbefen.tools.fastcharging.battery;

import android.content.SharedPreferences;
import android.util.Log;

public class PrefsHelper {

    /**
     * The Long default is unboxed inside the try block. A null default, or a key stored with
     * another type (a ClassCastException), is caught, and the method then returns invalidValue
     * unchanged, possibly null.
     */
    public Long getLong(SharedPreferences prefs, String key, Long invalidValue) {
        Long id = invalidValue;
        try {
            id = prefs.getLong(key, invalidValue);
        } catch (Exception exception) {
            Log.e("ErrorDateParsing", "Error while parsing date", exception);
        }
        return id;
    }

    /**
     * A null value fails while being unboxed inside the try block, so it is logged and nothing is
     * written.
     */
    public void putLong(SharedPreferences prefs, String key, Long value) {
        try {
            prefs.edit().putLong(key, value).commit();
        } catch (Exception exception) {
            Log.e("ErrorDateParsing", "Error while parsing date", exception);
        }
    }

    public String getString(SharedPreferences prefs, String key, String defValue) {
        String value = defValue;
        try {
            value = prefs.getString(key, defValue);
        } catch (Exception exception) {
            Log.e("ErrorDateParsing", "Error while parsing date", exception);
        }
        return value;
    }

    public void putString(SharedPreferences prefs, String key, String value) {
        try {
            prefs.edit().putString(key, value).commit();
        } catch (Exception exception) {
            Log.e("ErrorDateParsing", "Error while parsing date", exception);
        }
    }

    /**
     * The same rule applies as for getLong: a null default or a key of another type returns
     * defvalue after logging.
     */
    public Boolean getBoolean(SharedPreferences prefs, String key, Boolean defvalue) {
        Boolean value = defvalue;
        try {
            value = prefs.getBoolean(key, defvalue);
        } catch (Exception exception) {
            Log.e("ErrorDateParsing", "Error while parsing date", exception);
        }
        return value;
    }

    public void putBoolean(SharedPreferences prefs, String key, Boolean value) {
        try {
            prefs.edit().putBoolean(key, value).commit();
        } catch (Exception exception) {
            Log.e("ErrorDateParsing", "Error while parsing date", exception);
        }
    }
}
