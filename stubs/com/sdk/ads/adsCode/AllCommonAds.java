package com.sdk.ads.adsCode;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's native ads: the containers stay empty.
 */
public class AllCommonAds {

    public static void NativeAd(Activity activity, ViewGroup container) {
    }

    public static void NativeBanner(Activity activity, ViewGroup container, View bannerLayout) {
    }

    public static void ProductNativeAd(Activity activity, ViewGroup container) {
    }
}
