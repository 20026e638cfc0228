package com.sdk.ads.adsCode;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the ad network's own house ads: the product ad leaves its container empty, the
 * dialog ad is a plain dialog that shows the given image.
 */
public class AllOnlySDKAds {

    public static void OnlySdkProductNativeAds(Activity activity, ViewGroup container) {
    }

    /**
     * A tap on the image or Back closes it.
     */
    public static void SdkDialogAds(Activity activity, int imageRes) {
        Dialog dialog = new Dialog(activity);
        ImageView image = new ImageView(activity);
        image.setImageResource(imageRes);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.setCancelable(true);
        dialog.show();
    }
}
