/*
 * Shows a three-column grid of promoted app entries built from the shared hotlink and
 * cross-platform lists, and turns the back key into an exit dialog. setupScreen loads the ads,
 * builds the list into the static HotTopAppDataBens and wires the home button. Back opens
 * showDialog, whose three buttons return to StartActivity_Tracker, close only the dialog, or
 * finish the task's activities.
 */
package com.zentavo.threewhatstrack.Common_Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class ExitActivity_Tracker extends BaseActivity {
    RecyclerView recyclerView;
    TextView noInternetText;
    TextView title;

    private LinearLayout homeLayout;
    /**
     * Rebuilt on every setupScreen call, so it holds the list of the most recently set up
     * instance. The same-named fields in the other promo screens are separate lists.
     */
    public static List<AllHotlink> HotTopAppDataBens;
 /**
  * Builds a fresh dialog on each call. Being cancelable, the back key dismisses it without running
  * any of its three actions.
  */
 public void showDialog(){
        final Dialog dialog= new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog_tracker);
        dialog.setCancelable(true);
        // A transparent window lets the layout's own background and corners show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
     // The native ad goes into the dialog's own container, found through the dialog rather than
     // the activity.
     AllCommonAds.NativeAd(ExitActivity_Tracker.this, dialog.findViewById(R.id.adsContainer));
     title = findViewById(R.id.title);
     title.setSelected(true);
     dialog.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             dialog.dismiss();
             // The dialog is dismissed before the next screen starts, so it is not left on this
             // activity's window. The extra is passed as true, the same key SkipActivity_Tracker
             // reads.
             startActivity(new Intent(getApplicationContext(), StartActivity_Tracker.class).putExtra("my_boolean_key", true));
         }
     });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, which ends the app's visible stack.
                finishAffinity();
            }
        });

        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // super is never called, so back alone cannot close this screen; leaving goes through the
        // dialog's choices.
        showDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.exit_activity_tracker;
    }




    @Override
    public void setupScreen(Bundle savedInstanceState) {
        AllAdsKeyPlace.LoadInterstitialAds(ExitActivity_Tracker.this);
        AllCommonAds.NativeBanner(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));

        recyclerView = findViewById(R.id.recycler_view);
        noInternetText = findViewById(R.id.txt_no_internet);
        // A new list each time, so opening the screen again does not pile up entries from earlier
        // visits.
        HotTopAppDataBens = new ArrayList<>();
        HotTopAppDataBens.addAll(Common.hotlinkArrayList);
        // The shuffle reorders the shared Common.crossPlatformData in place, so other screens
        // reading it see the new order.
        Collections.shuffle(Common.crossPlatformData);
        HotTopAppDataBens.addAll(Common.crossPlatformData);
        // The shorter the starting list, the more reshuffled copies of the cross-platform data are
        // appended: five copies for up to 10 items, four up to 20, three up to 30, two up to 40,
        // one above that. Example: 3 hotlinks and 4 cross-platform items give 7, so five more
        // copies of 4 follow, 27 in all. With no cross-platform data, nothing is added.
        if (HotTopAppDataBens.size() <= 10) {
            for (int index = 0; index < 5; index++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else  if (HotTopAppDataBens.size()<=20){
            for (int index = 0; index < 4; index++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else if (HotTopAppDataBens.size()<=30){
            for (int index = 0; index < 3; index++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else if (HotTopAppDataBens.size()<=40){
            for (int index = 0; index < 2; index++) {
                Collections.shuffle(Common.crossPlatformData);
                HotTopAppDataBens.addAll(Common.crossPlatformData);
            }
        } else {
            Collections.shuffle(Common.crossPlatformData);
            HotTopAppDataBens.addAll(Common.crossPlatformData);
        }
        // The list is empty only when both shared sources are empty; then no adapter is set and
        // the no-internet text is shown instead.
        if (HotTopAppDataBens != null && !HotTopAppDataBens.isEmpty()) {
            SdkDataAdapter adapter = new SdkDataAdapter(this,HotTopAppDataBens);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            noInternetText.setVisibility(View.GONE);
        } else {
            noInternetText.setVisibility(View.VISIBLE);
        }
        homeLayout = findViewById(R.id.home);
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the skip screen, this does not finish, so the exit screen stays on the
                // back stack.
                startActivity(new Intent(getApplicationContext(), StartActivity_Tracker.class).putExtra("my_boolean_key", true));

            }
        });

    }



}
