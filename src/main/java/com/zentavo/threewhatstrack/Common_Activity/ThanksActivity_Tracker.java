/*
 * Closing screen. On creation it loads and immediately shows an interstitial and places a native
 * ad, then offers rate, share and more tiles. Yes and the back key both leave through
 * finishAffinity. No reopens StartActivity_Tracker with my_boolean_key set to true, which makes
 * that screen show an interstitial when it opens. The gift tile repeats the home screen's network
 * and ads-switch logic.
 */
package com.zentavo.threewhatstrack.Common_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentavo.threewhatstrack.Extra.Common;
import com.zentavo.threewhatstrack.R;
import com.zentavo.threewhatstrack.abs.BaseActivity;
import com.sdk.ads.SingleClickListener;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.sdkData.AppPrefrence;

public class ThanksActivity_Tracker extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.thanks_activity_tracker;
    }


    TextView yesButton, noButton;
    RelativeLayout rateLayout, shareLayout, moreLayout, giftParentLayout;
    ImageView giftImage;

    /**
     * Back exits the whole affinity group instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {

        rateLayout = findViewById(R.id.th_rate);
        shareLayout = findViewById(R.id.th_share);
        moreLayout = findViewById(R.id.th_more);
        yesButton = findViewById(R.id.tvYes);
        noButton = findViewById(R.id.tvNo);
        giftImage = findViewById(R.id.giftthank);
        giftParentLayout = findViewById(R.id.gift_parent);
        // Show is called right after load, so whether an ad appears depends on how the SDK handles
        // an ad that is still loading.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        ViewGroup adsContainer = findViewById(R.id.adsContainer);
        AllCommonAds.NativeAd(this, adsContainer);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.rateUs(ThanksActivity_Tracker.this);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ShareApp(ThanksActivity_Tracker.this);
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThanksActivity_Tracker.this,
                        MoreActivity_Tracker.class));
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra set to true is what triggers the interstitial in
                // StartActivity_Tracker's setupViews. This activity is not finished here.
                startActivity(new Intent(getApplicationContext(),
                        StartActivity_Tracker.class).putExtra("my_boolean_key", true));
            }
        });
        giftParentLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (Common.isNetworkConnected(ThanksActivity_Tracker.this)) {
                    // A new AppPrefrence is built on each tap rather than kept in a field.
                    if (new AppPrefrence(ThanksActivity_Tracker.this).getAds_On_Off().equalsIgnoreCase("on")) {
                        AllOnlySDKAds.SdkDialogAds(ThanksActivity_Tracker.this, R.drawable.blur_banner);
                    } else {
                        startActivity(new Intent(ThanksActivity_Tracker.this, MoreActivity_Tracker.class));
                    }
                }
            }
        });
        if (!Common.isNetworkConnected(ThanksActivity_Tracker.this)) {
            // INVISIBLE keeps the tile's space in the layout, whereas the home screen uses GONE.
            giftParentLayout.setVisibility(View.INVISIBLE);
        }
    }


}
