/*
 * Shows a contact's name and number taken from the launching intent's extras, together with two ad
 * containers, a gift button and a navigation drawer. onCreate only forwards to the superclass, and
 * initContent does every view lookup and attaches every listener. Back presses go to
 * AllAdsKeyPlace.CloseActivityWithAds without the superclass back handling.
 */
package com.zentavo.threewhatstrack.Content;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ConactDetailActivity_Tracker extends BaseActivity {

    /**
     * Gift entry point: it is hidden when there is no network during setup, and its click does
     * nothing while offline.
     */
    RelativeLayout giftLayout;
    //drawer
    DrawerLayout drawerLayout;
    NavigationView navView;
    ImageView drawerButton;
    TextView title;

    @Override
    public int getLayoutResource() {
        // The drawer-wrapped layout must contain every id looked up in initContent, or the calls
        // made on those views throw NullPointerException.
        return R.layout.activity_conact_detail_drawer_tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle("Contact Detail");
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(ConactDetailActivity_Tracker.this, findViewById(R.id.adsContainer1));
        AllOnlySDKAds.OnlySdkProductNativeAds(this, findViewById(R.id.adsContainer2));
        title = findViewById(R.id.title);
        // A TextView only scrolls with marquee ellipsizing while it is selected.
        title.setSelected(true);
        TextView nameText = findViewById(R.id.personName);
        TextView numberText = findViewById(R.id.personNumber);
        try {
            Bundle bundle = getIntent().getExtras();
            // With no extras, both fields keep their layout text. Appending an empty string turns
            // a missing key into the text "null". For example, an intent that carries only
            // personName shows the name and "null" for the number.
            if (bundle != null) {
                nameText.setText(bundle.getString("personName") + "");
                numberText.setText(bundle.getString("personNumber") + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            nameText.setText("----------");
            numberText.setText("----------");
        }
        giftLayout = findViewById(R.id.gift);
        giftLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Connectivity is checked again on each click because the visibility check below
                // runs only once, so offline clicks are ignored.
                if (Common.isNetworkConnected(ConactDetailActivity_Tracker.this)) {
                    // The ads switch is compared to "on" without regard to case. "on" shows the
                    // SDK dialog ad with a blurred banner drawable, and any other value opens
                    // MoreActivity_Tracker.
                    if (new AppPrefrence(ConactDetailActivity_Tracker.this).getAds_On_Off().equalsIgnoreCase("on")) {
                        AllOnlySDKAds.SdkDialogAds(ConactDetailActivity_Tracker.this, R.drawable.blur_banner);
                    } else {
                        startActivity(new Intent(ConactDetailActivity_Tracker.this, MoreActivity_Tracker.class));
                    }

                }

            }
        });
        // This runs only once, during initContent, so regaining the network later does not bring
        // the gift back until the activity is recreated.
        if (!Common.isNetworkConnected(ConactDetailActivity_Tracker.this)) {
            giftLayout.setVisibility(View.GONE);

        }

        //drawer
        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);
        drawerButton = findViewById(R.id.drawer);
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        // Each branch handles one menu id. Other ids reach the shared close below and are still
        // reported as handled.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                int id = item.getItemId();

                if (id == R.id.home) {
                    drawerLayout.closeDrawer(Gravity.START);
                    Intent intent = new Intent(ConactDetailActivity_Tracker.this, StartActivity_Tracker.class);
                    intent.putExtra("my_boolean_key", true);
                    startActivity(intent);

                } else if (id == R.id.rate) {
                    Common.rateUs(ConactDetailActivity_Tracker.this);
                } else if (id == R.id.share) {
                    Common.ShareApp(ConactDetailActivity_Tracker.this);
                } else if (id == R.id.privacy) {
                    Common.privacypolicy(ConactDetailActivity_Tracker.this);
                } else if (id == R.id.more) {
                    startActivity(new Intent(ConactDetailActivity_Tracker.this, MoreActivity_Tracker.class));
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            }
        });



    }

    @Override
    public void onBackPressed() {
        // Because the superclass handler is not called, whether this screen closes is decided
        // entirely by CloseActivityWithAds.
        AllAdsKeyPlace.CloseActivityWithAds(this,"True");
    }
}
