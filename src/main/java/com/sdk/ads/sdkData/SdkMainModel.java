/*
 * Gson fills these fields from the server's answer by their @SerializedName keys, and a key
 * missing from the answer leaves its field null. The three lists share the entry type AllHotlink,
 * and jsonData holds the settings.
 */
package com.sdk.ads.sdkData;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The record that the promotion server answers to Displayrecord.php.
 */
public class SdkMainModel {

    @SerializedName("all_hotlink")
    @Expose
    private List<AllHotlink> allHotlink;
    @SerializedName("cross_platform_data")
    @Expose
    private List<AllHotlink> crossPlatformData;
    @SerializedName("accountwise_app")
    @Expose
    private List<AllHotlink> accountwiseApp;
    @SerializedName("ads_show_flag")
    @Expose
    private String adsShowFlag;
    @SerializedName("jsonData")
    @Expose
    private JsonData jsonData;
    /**
     * Kept as a raw JsonElement, so an object, array, string or null under "ads" all parse without
     * error.
     */
    @SerializedName("ads")
    @Expose
    private JsonElement ads;

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public List<AllHotlink> getCrossPlatformData() {
        return crossPlatformData;
    }

    public List<AllHotlink> getAccountwiseApp() {
        return accountwiseApp;
    }

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public JsonElement getAds() {
        return ads;
    }
}
