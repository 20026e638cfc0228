/*
 * Wallet screen showing a contact name from the intent, a share card, a rate card whose dialog
 * describes coin rewards, ad containers, a gift button and a navigation drawer. initContent calls
 * the ad helpers first, sets the title and initialises SharedPref_Tracker, then binds the views
 * and listeners. The rate dialog's positive button opens the rating flow and turns an
 * ActivityNotFoundException into a toast. Back presses go to AllAdsKeyPlace.CloseActivityWithAds
 * without the superclass back handling.
 */
package com.zentavo.threewhatstrack.Content;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zentavo.threewhatstrack.Common_Activity.MoreActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.StartActivity_Tracker;
import com.zentavo.threewhatstrack.Extra.Common;
import com.zentavo.threewhatstrack.R;
import com.zentavo.threewhatstrack.abs.BaseActivity;
import com.google.android.material.navigation.NavigationView;
import com.sdk.ads.SingleClickListener;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.sdkData.AppPrefrence;

public class ShareAppActivity_Tracker extends BaseActivity {
    TextView nameText;
    /**
     * These cards open sharing and the rate prompt, respectively.
     */
    CardView shareAppCard, rateAppCard;
    RelativeLayout giftLayout;
    //drawer
    DrawerLayout drawerLayout;
    NavigationView navView;
    ImageView drawerButton;

    @Override
    public int getLayoutResource() {
        // The layout must contain every id looked up in initContent, or the calls made on those
        // views throw NullPointerException.
        return R.layout.activity_share_app_drawer_tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(ShareAppActivity_Tracker.this, findViewById(R.id.adsContainer1));
        AllOnlySDKAds.OnlySdkProductNativeAds(this, findViewById(R.id.adsContainer2));
        setTitle("Wallet");
        // init keeps the first store it creates, so calling it here again after other screens have
        // called it changes nothing.
        SharedPref_Tracker.init(getApplicationContext());

        nameText=findViewById(R.id.txt_name);
        shareAppCard = findViewById(R.id.shareAppEarn);
        rateAppCard = findViewById(R.id.rateAppEarn);
        // This reads the extra "b10". When the extra is absent, string concatenation shows
        // "Contact Name :- null".
        nameText.setText("Contact Name :- "+getIntent().getStringExtra("b10"));


        shareAppCard.setOnClickListener(view ->
        {
            // Sharing is delegated to Common.ShareApp, and its outcome is not read here.
            Common.ShareApp(ShareAppActivity_Tracker.this);
        });

        rateAppCard.setOnClickListener(view ->
        {
            // A new dialog is built and shown on each click. Its only actions are opening the
            // rating flow or dismissing.
            new AlertDialog.Builder(ShareAppActivity_Tracker.this)
                    .setTitle("Rate App")
                    .setMessage("If You rate this app now than you earn coin between 10 - 100 and this coins help to you unlock the contact that are currently locked ")
                    .setPositiveButton("Sure I Will", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only ActivityNotFoundException is caught, which is what starting an
                            // intent with no matching app throws. Any other exception from rateUs
                            // propagates.
                            try {
                                Common.rateUs(ShareAppActivity_Tracker.this);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getApplicationContext(), "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setNegativeButton("Not Now", ((dialog, which) ->
                    {
                        // The negative button only closes the dialog.
                        dialog.dismiss();
                    })).show();
        });
        giftLayout = findViewById(R.id.gift);
        giftLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Connectivity is rechecked per click. Offline clicks do nothing, because both
                // branches below sit inside this check.
                if (Common.isNetworkConnected(ShareAppActivity_Tracker.this)) {
                    // This if/else has no braces, so each branch is the single statement under it.
                    // "on", compared without regard to case, shows the SDK dialog ad; anything
                    // else opens MoreActivity_Tracker.
                    if (new AppPrefrence(ShareAppActivity_Tracker.this).getAds_On_Off().equalsIgnoreCase("on"))
                        AllOnlySDKAds.SdkDialogAds(ShareAppActivity_Tracker.this, R.drawable.blur_banner);
                    else
                        startActivity(new Intent(ShareAppActivity_Tracker.this, MoreActivity_Tracker.class));

                }

            }
        });
        // This runs once, during initContent. The button stays hidden even if the network returns
        // later.
        if (!Common.isNetworkConnected(ShareAppActivity_Tracker.this)) {
            giftLayout.setVisibility(View.GONE);

        }
        //Drawer methods
        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);
        drawerButton = findViewById(R.id.drawer);
        // The drawer opens from the start edge, which is the same edge the menu handler closes.
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        // Each branch handles one menu id. Unknown ids still reach the shared close and return
        // true, so they count as handled.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                int id = item.getItemId();

                if (id == R.id.home) {
                    drawerLayout.closeDrawer(Gravity.START);
                    Intent intent = new Intent(ShareAppActivity_Tracker.this, StartActivity_Tracker.class);
                    // StartActivity_Tracker receives this boolean extra set to true.
                    intent.putExtra("my_boolean_key", true);
                    startActivity(intent);

                } else if (id == R.id.rate) {
                    Common.rateUs(ShareAppActivity_Tracker.this);
                } else if (id == R.id.share) {
                    Common.ShareApp(ShareAppActivity_Tracker.this);
                } else if (id == R.id.privacy) {
                    Common.privacypolicy(ShareAppActivity_Tracker.this);
                } else if (id == R.id.more) {
                    startActivity(new Intent(ShareAppActivity_Tracker.this, MoreActivity_Tracker.class));
                }
                // The drawer is closed after every item, including after another screen has been
                // launched.
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Because the superclass handler is not called, CloseActivityWithAds alone decides whether
        // this screen closes.
        AllAdsKeyPlace.CloseActivityWithAds(this,"True");
    }
}
