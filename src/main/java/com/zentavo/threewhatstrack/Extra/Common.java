/*
 * Keeps the entry lists of the server record in static fields, so every screen in the process
 * reads the same list instances. It also offers store, share, privacy-policy and network helpers
 * that take the calling activity or context. Nothing in this class fills the lists. The statics
 * outlive any activity, which is why Host.launch clears all four before each run.
 */
package com.zentavo.threewhatstrack.Extra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sdk.ads.sdkData.AllHotlink;
import com.zentavo.threewhatstrack.R;

import java.util.ArrayList;

/**
 * Lists of the server record shared by the screens, and the actions that several screens offer.
 */
public class Common {
    public static ArrayList<AllHotlink> hotlinkArrayList = new ArrayList<>();
    public static ArrayList<AllHotlink> crossPlatformData = new ArrayList<>();
    public static ArrayList<AllHotlink> accountwisearrylist = new ArrayList<>();
    /**
     * The hotlinks followed by the cross-platform entries.
     */
    public static ArrayList<AllHotlink> totalappdatabins = new ArrayList<>();

    private static String storeLink(Activity activity) {
        // Built from the running package name, so a build with another application id points at
        // its own store page.
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /**
     * Opens the app's store page. ActivityNotFoundException reaches the caller.
     */
    public static void rateUs(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
    }

    public static void ShareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Let's Download It link " + storeLink(activity));
        activity.startActivity(Intent.createChooser(intent, "Share using...."));
    }

    public static void privacypolicy(Activity activity) {
        // The URL comes from the string resource privacy_policy_url, so it is changed there, not
        // in code.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false when no network is active, since getActiveNetworkInfo then gives null.
        return info != null && info.isConnected();
    }
}
