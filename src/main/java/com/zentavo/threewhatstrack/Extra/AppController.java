package com.zentavo.threewhatstrack.Extra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the entries of the server record for the whole process.
 */
public class AppController extends Application {
    private static AppController instance;

    public List<AllHotlink> crossPlatformDatumList = new ArrayList<>();
    public List<AllHotlink> hotlinkArrayList = new ArrayList<>();
    public List<AllHotlink> accountwiseAppArrayList = new ArrayList<>();

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Shown by the splash when the server marks the app as under maintenance. It can't be
     * cancelled; its button opens the CURL that the splash stored.
     */
    public static void MaintanceDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Under Maintenance")
                .setMessage("The app is under maintenance. Please try again later.")
                .setCancelable(false)
                .setPositiveButton("Open", (dialog, which) -> activity.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(new AppPrefrence(activity).getCURL()))))
                .show();
    }
}
