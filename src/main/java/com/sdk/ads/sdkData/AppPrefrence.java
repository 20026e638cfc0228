/*
 * Keeps the splash's settings from the server record in the private preferences file
 * "AppPrefrence", one key per setter, each key named like its setter. Strings go through put and
 * get, and counts go through putCount. Every write uses apply(), so a later read in the same
 * process sees the value at once, while the disk write happens in the background. Only five values
 * have getters here: InstallCount, Ads_On_Off, CF, CURL and Skip_Show.
 */
package com.sdk.ads.sdkData;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings that the splash takes from the server record, kept in one preferences file.
 * A string that was never stored reads as "".
 */
public class AppPrefrence {
    private final SharedPreferences prefs;

    public AppPrefrence(Context context) {
        // LaunchTest opens this same file name with mode 0, which is MODE_PRIVATE, so a rename
        // here must be made there too.
        prefs = context.getSharedPreferences("AppPrefrence", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return prefs.getString(key, "");
    }

    /**
     * JsonData gives the counts as boxed Integers that stay null when the server omits them;
     * a null stores nothing.
     */
    private void putCount(String key, Integer value) {
        if (value != null) {
            // A count stored from an earlier record is kept when a later record omits it, and if
            // none was ever stored, contains() stays false for the key.
            prefs.edit().putInt(key, value).apply();
        }
    }

    public int getInstallCount() {
        // No setter for InstallCount exists in this class, so with nothing stored it reads 0.
        return prefs.getInt("InstallCount", 0);
    }

    public String getAds_On_Off() {
        return get("Ads_On_Off");
    }

    public void setAds_On_Off(String value) {
        put("Ads_On_Off", value);
    }

    public String getCF() {
        return get("CF");
    }

    public void setCF(String value) {
        put("CF", value);
    }

    public String getCURL() {
        return get("CURL");
    }

    public void setCURL(String value) {
        put("CURL", value);
    }

    public String getSkip_Show() {
        return get("Skip_Show");
    }

    public void setSkip_Show(String value) {
        put("Skip_Show", value);
    }

    public void setAM_FB_Priority(String value) {
        put("AM_FB_Priority", value);
    }

    public void setSplash_Priority(String value) {
        put("Splash_Priority", value);
    }

    public void setBackPress_Priority(String value) {
        put("BackPress_Priority", value);
    }

    public void setBack_cnt(Integer value) {
        putCount("Back_cnt", value);
    }

    public void setFront_cnt(Integer value) {
        putCount("Front_cnt", value);
    }

    public void setAM_AppID(String value) {
        put("AM_AppID", value);
    }

    public void setAM_INTERTITIAL(String value) {
        put("AM_INTERTITIAL", value);
    }

    public void setAM_BETA(String value) {
        put("AM_BETA", value);
    }

    public void setAM_NATIVE_BIG_HOME(String value) {
        put("AM_NATIVE_BIG_HOME", value);
    }

    public void setAM_Rewarded_Video(String value) {
        put("AM_Rewarded_Video", value);
    }

    public void setAM_RECT_BIG_HOME(String value) {
        put("AM_RECT_BIG_HOME", value);
    }

    public void setAM_NATIVE_BANNER_HOME(String value) {
        put("AM_NATIVE_BANNER_HOME", value);
    }
}
