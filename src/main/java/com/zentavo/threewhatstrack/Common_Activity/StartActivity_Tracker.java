/*
 * Home screen: after the BaseActivity hooks supply the layout and call setupViews, it loads
 * interstitial and native ads, fills a three-column grid from the shared list
 * Common.totalappdatabins, and wires the drawer and the shortcut tiles to the Common helpers. The
 * main screen, MainActivity_Tracker, is only opened once a runtime permission check passes. Back
 * presses close the drawer first, then read the same shared list to choose between
 * ExitActivity_Tracker and an in-place exit dialog. The fields drawerLayout, navView and
 * appPrefrence are only assigned in setupViews, so the listeners and onBackPressed depend on
 * setupViews having run.
 */
package com.zentavo.threewhatstrack.Common_Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentavo.threewhatstrack.Content.MainActivity_Tracker;
import com.zentavo.threewhatstrack.Extra.Common;
import com.zentavo.threewhatstrack.Extra.SdkDataAdapter;
import com.zentavo.threewhatstrack.R;
import com.zentavo.threewhatstrack.abs.BaseActivity;
import com.google.android.material.navigation.NavigationView;
import com.sdk.ads.SingleClickListener;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.sdkData.AppPrefrence;

public class StartActivity_Tracker extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.start_drawer_tracker;
    }

    /**
     * Created in setupViews and read on each gift tap to check the ads on/off switch.
     */
    AppPrefrence appPrefrence;

    RelativeLayout startLayout, shareLayout, rateLayout, privacyLayout, giftLayout;
    ImageView drawerButton;
    DrawerLayout drawerLayout;
    NavigationView navView;
    LinearLayout nodataLayout;
    SdkDataAdapter start_adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Loading starts before the optional show below, so an interstitial can already be in
        // progress when the extra asks for one.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        appPrefrence = new AppPrefrence(this);
        // ThanksActivity_Tracker's No button sets this extra to true, so only that route shows an
        // interstitial on arrival; a normal launch without the extra defaults to false.
        if (getIntent().getBooleanExtra("my_boolean_key", false)) {
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(StartActivity_Tracker.this);
        }
        TextView title = findViewById(R.id.title);
        title.setSelected(true);
        ViewGroup adsContainer = findViewById(R.id.adsContainer);
        AllCommonAds.NativeAd(this, adsContainer);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        nodataLayout = findViewById(R.id.nodata);

        // A non-empty list gets a three-column grid, so seven items give rows of 3, 3 and 1. An
        // empty list hides nodata and leaves the RecyclerView without an adapter.
        if (Common.totalappdatabins.size() != 0) {
            nodataLayout.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(StartActivity_Tracker.this, 3));
            recyclerView.setAdapter(new SdkDataAdapter(this, Common.totalappdatabins));
        } else {
            nodataLayout.setVisibility(View.GONE);
        }

        // The product ad choice uses a threshold of 12 items: 12 gets ProductNativeAd, 11 gets the
        // SDK-only variant. The first branch assigns the view to a FrameLayout, so the view with
        // this id must be one.
        if (Common.totalappdatabins.size() >= 12) {
            FrameLayout adsContainer1 = findViewById(R.id.adsContainer1);
            AllCommonAds.ProductNativeAd(this, adsContainer1);
        } else {
            ViewGroup adsContainer1 = findViewById(R.id.adsContainer1);
            AllOnlySDKAds.OnlySdkProductNativeAds(this, adsContainer1);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);
        drawerButton = findViewById(R.id.drawer);
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });


        // Home only closes the drawer. The other items run their action and then reach the shared
        // closeDrawer below, so the drawer closes on every selection. Returning true marks the
        // item as handled.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.home) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else if (itemId == R.id.rate) {
                    Common.rateUs(StartActivity_Tracker.this);
                } else if (itemId == R.id.share) {
                    Common.ShareApp(StartActivity_Tracker.this);
                } else if (itemId == R.id.privacy) {
                    Common.privacypolicy(StartActivity_Tracker.this);
                } else if (itemId == R.id.more) {
                    startActivity(new Intent(StartActivity_Tracker.this, MoreActivity_Tracker.class));
                }

                drawerLayout.closeDrawer(GravityCompat.START);

                return true;
            }
        });


        giftLayout = findViewById(R.id.gift);
        // Taps do nothing offline. Online, a switch value of "on" (any case) shows the SDK dialog
        // ad over the blur banner, and any other value opens MoreActivity_Tracker instead.
        giftLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (Common.isNetworkConnected(StartActivity_Tracker.this)) {
                    if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                        AllOnlySDKAds.SdkDialogAds(StartActivity_Tracker.this, R.drawable.blur_banner);
                    } else {
                        startActivity(new Intent(StartActivity_Tracker.this, MoreActivity_Tracker.class));
                    }
                }
            }
        });
        // Visibility is decided once during setup, so the gift stays hidden if the network comes
        // back later. The click handler above repeats the check for the opposite case.
        if (!Common.isNetworkConnected(StartActivity_Tracker.this)) {
            giftLayout.setVisibility(View.GONE);
        }

        startLayout = findViewById(R.id.img_start);
        shareLayout = findViewById(R.id.img_share);
        rateLayout = findViewById(R.id.img_rate);
        privacyLayout = findViewById(R.id.img_privacy);


        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap without the permissions, a request is shown and nothing opens.
                // This class does not override onRequestPermissionsResult, so the user has to tap
                // again after granting.
                if (isStoragePermissionGranted(1)) {
                    startActivity(new Intent(StartActivity_Tracker.this,
                            MainActivity_Tracker.class));
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.ShareApp(StartActivity_Tracker.this);
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.rateUs(StartActivity_Tracker.this);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.privacypolicy(StartActivity_Tracker.this);
            }
        });
    }


    /**
     * On API 23 and above, this returns true only when both storage permissions and both contacts
     * permissions are granted. Otherwise it asks for permissions under reqcode and returns false
     * at once, before the user answers. Below API 23 it always returns true.
     */
    public boolean isStoragePermissionGranted(int reqcode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_CONTACTS)
                            == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_CONTACTS)
                            == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");


                // The request lists ten permissions, but the check above covers four, so once
                // those four are granted the other six do not affect the result.
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.CAMERA,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS}, reqcode);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onBackPressed() {

        // An open drawer takes priority over leaving the screen.
        if (drawerLayout.isDrawerOpen(navView)) {
            drawerLayout.closeDrawer(navView);
        } else {
            // With items in the list, ExitActivity_Tracker replaces this screen. With an empty
            // list, the dialog keeps this screen underneath until Yes is pressed.
            if (Common.totalappdatabins.size() != 0) {
                startActivity(new Intent(this, ExitActivity_Tracker.class));
                finish();
            } else {
                showDialog();
            }
        }

    }

    /**
     * Builds a cancelable exit dialog with a native ad and its home button hidden. No only
     * dismisses it. Yes dismisses it and then calls finishAffinity, which finishes this activity
     * and the activities below it in the task that share its affinity.
     */
    public void showDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog_tracker);
        dialog.setCancelable(true);

        // The transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ViewGroup adsContainer = dialog.findViewById(R.id.adsContainer);
        AllCommonAds.NativeAd(this, adsContainer);

        View homeButton = dialog.findViewById(R.id.home);
        homeButton.setVisibility(View.GONE);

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
                finishAffinity();
            }
        });
        dialog.show();

    }

}
