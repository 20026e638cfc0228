package com.sdk.ads;

import android.app.Activity;

import com.google.gson.JsonElement;

/**
 * Stand-in for the ad network's set-up from the server record: it takes the record's ads; with no
 * ad network here there is nothing to set up.
 */
public class SDKInitForServerData {

    public SDKInitForServerData(Activity activity, JsonElement ads, String packageName, int appId) {
    }
}
