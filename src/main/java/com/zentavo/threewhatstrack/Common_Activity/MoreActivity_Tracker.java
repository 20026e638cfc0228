/*
 * Shows the same padded three-column grid of promoted apps as the exit screen, shows an
 * interstitial as it opens, and hands the back key to the ad SDK's close call. setupScreen
 * requests the interstitial before asking to show it, then fills its own static HotTopAppDataBens
 * from the shared hotlink and cross-platform lists.
 */
package com.zentavo.threewhatstrack.Common_Activity;

import android.os.Bundle;
import android.view.View;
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

public class MoreActivity_Tracker extends BaseActivity {
    RecyclerView recyclerView;
    TextView noInternetText;

    public static List<AllHotlink> HotTopAppDataBens;

    @Override
    public void onBackPressed() {
        // super is not called; closing the screen is left to CloseActivityWithAds, passed the
        // "True" flag.
        AllAdsKeyPlace.CloseActivityWithAds(MoreActivity_Tracker.this, "True");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.more_activity_tracker;
    }

    @Override
    public void setupScreen(Bundle savedInstanceState) {
        AllAdsKeyPlace.LoadInterstitialAds(MoreActivity_Tracker.this);
        // The load request comes first, so an interstitial has been requested before the show
        // call.
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeBanner(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));


        recyclerView = findViewById(R.id.recycler_view);
        noInternetText = findViewById(R.id.txt_no_internet);
        HotTopAppDataBens = new ArrayList<>();
        // Hotlinks are added first, so they always fill the start of the grid and the
        // cross-platform copies follow.
        HotTopAppDataBens.addAll(Common.hotlinkArrayList);

        Collections.shuffle(Common.crossPlatformData);
        HotTopAppDataBens.addAll(Common.crossPlatformData);
        // Same padding table as the exit screen. Example: 10 hotlinks and 5 cross-platform items
        // give 15, which is at most 20, so four more shuffled copies of 5 follow, 35 in all.
        if (HotTopAppDataBens.size() <= 10) {
            for (int i = 0; i < 5; i++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }

        } else if (HotTopAppDataBens.size() <= 20) {

            for (int i = 0; i < 4; i++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else if (HotTopAppDataBens.size() <= 30) {
            for (int i = 0; i < 3; i++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else if (HotTopAppDataBens.size() <= 40) {

            for (int i = 0; i < 2; i++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else {
            Collections.shuffle(Common.crossPlatformData);
            HotTopAppDataBens.addAll(Common.crossPlatformData);
        }
        // Falls back to the no-internet text when both shared lists are empty, for instance when
        // no server data has been loaded.
        if (HotTopAppDataBens != null && !HotTopAppDataBens.isEmpty()) {
            SdkDataAdapter adapter = new SdkDataAdapter(this, HotTopAppDataBens);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            noInternetText.setVisibility(View.GONE);
        } else {
            noInternetText.setVisibility(View.VISIBLE);
        }
    }
}
