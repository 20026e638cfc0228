/*
 * Promo screen reached from the splash when the stored skip setting is on, with a skip button that
 * leads on to StartActivity_Tracker. It reads the boolean extra my_boolean_key to decide whether
 * to show an interstitial on open, and builds the same padded grid as the other promo screens into
 * its own static list. The skip button and the back key both start StartActivity_Tracker and
 * finish this screen; they differ only in the boolean they pass on.
 */
package com.zentavo.threewhatstrack.Common_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentavo.threewhatstrack.Extra.Common;
import com.zentavo.threewhatstrack.Extra.SdkDataAdapter;
import com.zentavo.threewhatstrack.R;
import com.zentavo.threewhatstrack.abs.BaseActivity;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AllHotlink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkipActivity_Tracker extends BaseActivity {
    SdkDataAdapter adapter;


    public static List<AllHotlink> HotTopAppDataBens;

    @Override
    public void setupScreen(Bundle savedInstanceState) {
        // Sets the shared ad-state flag to "StrClosed" before loading ads; the splash sets the
        // same value just before it navigates.
        AllAdsKeyPlace.Strcheckad = "StrClosed";
        AllAdsKeyPlace.LoadInterstitialAds(SkipActivity_Tracker.this);
        AllCommonAds.NativeBanner(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        TextView noInternetText = findViewById(R.id.txt_no_internet);
        RelativeLayout skipLayout = findViewById(R.id.txt_skip);
        AllAdsKeyPlace.LoadInterstitialAds(SkipActivity_Tracker.this);


        // A missing extra counts as false, so the interstitial is shown only when a caller
        // explicitly passes true.
        if (getIntent().getBooleanExtra("my_boolean_key", false)) {
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(SkipActivity_Tracker.this);
        }


        HotTopAppDataBens = new ArrayList<>();
        HotTopAppDataBens.addAll(Common.hotlinkArrayList);
        Collections.shuffle(Common.crossPlatformData);
        HotTopAppDataBens.addAll(Common.crossPlatformData);

        // Padding example: 20 hotlinks and 5 cross-platform items give 25, which is at most 30, so
        // three more shuffled copies of 5 follow, 40 in all.
        if (HotTopAppDataBens.size() <= 10) {
            for (int index = 0; index < 5; index++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else if (HotTopAppDataBens.size() <= 20) {
            for (int index = 0; index < 4; index++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else if (HotTopAppDataBens.size() <= 30) {
            for (int index = 0; index < 3; index++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else if (HotTopAppDataBens.size() <= 40) {
            for (int index = 0; index < 2; index++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else {
            Collections.shuffle(Common.crossPlatformData);
            HotTopAppDataBens.addAll(Common.crossPlatformData);
        }
        // If both sources are empty, the adapter field stays unset and only the no-internet text
        // shows.
        if (HotTopAppDataBens != null && !HotTopAppDataBens.isEmpty()) {
            adapter = new SdkDataAdapter(this, HotTopAppDataBens);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            noInternetText.setVisibility(View.GONE);
        } else {
            noInternetText.setVisibility(View.VISIBLE);
        }

        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true on. finish() then drops this screen, so back from the next screen
                // does not return here.
                startActivity(new Intent(getApplicationContext(), StartActivity_Tracker.class).putExtra(
                        "my_boolean_key", true));
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.skip_activity_tracker;
    }


    @Override
    public void onBackPressed() {
        // Passes false, the opposite of the skip button, and also finishes so this screen leaves
        // the back stack.
        startActivity(new Intent(SkipActivity_Tracker.this, StartActivity_Tracker.class).
                putExtra("my_boolean_key", false));
        finish();
    }

}
