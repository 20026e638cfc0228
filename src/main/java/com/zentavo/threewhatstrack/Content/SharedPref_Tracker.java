package com.zentavo.threewhatstrack.Content;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Static wrapper over one private preferences file named after the package. Every read and write
 * dereferences prefs, so init must run first or the call throws NullPointerException.
 */
public class SharedPref_Tracker {


    public static final String COINS_KEY = "coins";
    /**
     * The key string is what is stored on the device; changing it loses the value already saved
     * under the old name.
     */
    public static final String EXECUTE_KEY = "is_exixute";


    private static SharedPreferences prefs;

    /**
     * You must initialize the SharedPref class to use it whenever you want to use it.
     */
    public static void init(Context context) {
        // The first init call wins; later calls keep the existing instance whatever context they
        // pass.
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }


    /**
     * Fetch the saved <String> data from the shared preferences
     *
     * @param key          key of the object
     * @param defaultValue default value that will be returned if key not found
     * @return This will return the fetched data from the shared preferences.
     */
    public static String read(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Save the <String> data to the shared preferences
     *
     * @param key   key of the object
     * @param value The <String> value for the key
     */
    public static void write(String key, String value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously on the calling thread. Its success result is not checked.
        prefsEditor.commit();
    }



    /**
     * Fetch the saved <boolean> data from the shared preferences
     *
     * @param key          key of the object
     * @param defaultValue default value that will be returned if key not found
     * @return This will return the fetched data from the shared preferences.
     */
    public static boolean read(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Save the <boolean> data to the shared preferences
     *
     * @param key   key of the object
     * @param value The <boolean> value for the key
     */
    public static void write(String key, boolean value) {

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();

    }

    /**
     * Fetch the saved <Integer> data from the shared preferences
     *
     * @param key          key of the object
     * @param defaultValue default value that will be returned if key not found
     * @return This will return the fetched data from the shared preferences.
     */
    public static Integer read(String key, int defaultValue) {
        // A key stored with a different type makes the typed getter throw ClassCastException.
        // COINS_KEY is written as an int.
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Save the <Integer> data to the shared preferences
     *
     * @param key   key of the object
     * @param value The <Integer> value for the key
     */
    public static void write(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public static long read(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Save the <long> data to the shared preferences
     *
     * @param key   key of the object
     * @param value The <long> value for the key
     */
    public static void write(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public static boolean readyToExecute(){
        // True once the wall clock passes the stored time. With nothing stored, the default 0
        // makes it true immediately.
        return System.currentTimeMillis()>read(EXECUTE_KEY,0L);
    }

    public static void setTime() {
        // Next allowed time is now + 86,400,000 ms (one day). It follows the device clock, so
        // changing the clock moves it.
        write(EXECUTE_KEY, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
    }


}
