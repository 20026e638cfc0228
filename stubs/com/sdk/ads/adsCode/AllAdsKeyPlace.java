package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the ad network's screen-change helpers (the real network can't be had here).
 * It loads and shows no ad: screens change at once.
 */
public class AllAdsKeyPlace {
    /**
     * The ad phase that the app marks: "StrOpen" during the splash, "StrClosed" after it.
     */
    public static String Strcheckad;

    public static void LoadInterstitialAds(Activity activity) {
    }

    public static void LoadSplashBetaAds(Activity activity) {
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
    }

    /**
     * No ad ever loads here, so the splash waits out its timer.
     */
    public static boolean isAdsLoad(Activity activity) {
        return false;
    }

    /**
     * Starts the intent; with "True", finishes the calling activity.
     */
    public static void ChangeActivityWithBetaAds(Activity activity, Intent intent, String finish) {
        activity.startActivity(intent);
        if ("True".equals(finish)) {
            activity.finish();
        }
    }

    public static void CloseActivityWithAds(Activity activity, String finish) {
        activity.finish();
    }
}
