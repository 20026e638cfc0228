/*
 * Hosts three fragment pages (visitors, visited and contacts) in a ViewPager linked to a
 * TabLayout, along with ad containers, a gift button and a navigation drawer. initContent calls
 * the ad helpers first, then initialises the shared preference store. Next, setupViewPager fills
 * the pager, the pager is handed to the tabs, and the gift and drawer listeners are attached. The
 * nested ViewPagerAdapter keeps fragments and titles in two parallel lists indexed by page
 * position. Back and up navigation both reach AllAdsKeyPlace.CloseActivityWithAds.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentavo.threewhatstrack.All_Frag_s.Fragment_Content;
import com.zentavo.threewhatstrack.All_Frag_s.They_Visited_Fragment;
import com.zentavo.threewhatstrack.All_Frag_s.Visitor_s_Fragment;
import com.zentavo.threewhatstrack.Common_Activity.MoreActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.StartActivity_Tracker;
import com.zentavo.threewhatstrack.Extra.Common;
import com.zentavo.threewhatstrack.R;
import com.zentavo.threewhatstrack.abs.BaseActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sdk.ads.SingleClickListener;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.ArrayList;
import java.util.List;

public class MainActivity_Tracker extends BaseActivity {
    /**
     * The pager is kept as a field so the tab listener can move it to a page.
     */
    private ViewPager viewPager;
    RelativeLayout giftLayout;
    //drawer
    DrawerLayout drawerLayout;
    NavigationView navView;
    ImageView drawerButton;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main_drawer_tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeBanner(this,findViewById(R.id.nativeContainer),findViewById(R.id.nativeBannerContainer));
        TextView title = findViewById(R.id.title);
        // Selecting the title lets a marquee-ellipsized TextView scroll.
        title.setSelected(true);
        // SharedPref_Tracker must be initialised before any of its read or write calls. init only
        // assigns the store the first time, so later calls from other activities have no further
        // effect.
        SharedPref_Tracker.init(this);
        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // The adapter must be attached before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener((new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Positions 0 to 2 map straight to pages 0 to 2, and any other position falls back
                // to page 0.
                int pos = tab.getPosition();
                if (pos == 0) {
                    viewPager.setCurrentItem(0);

                } else if (pos == 1) {
                    viewPager.setCurrentItem(1);
                } else if (pos == 2) {
                    viewPager.setCurrentItem(2);

                } else {
                    viewPager.setCurrentItem(0);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        }));

        giftLayout = findViewById(R.id.gift);
        giftLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Connectivity is rechecked per click, since the visibility check below runs once.
                if (Common.isNetworkConnected(MainActivity_Tracker.this)) {
                    // The value "on", compared without regard to case, shows the SDK dialog ad.
                    // Anything else opens MoreActivity_Tracker.
                    if (new AppPrefrence(MainActivity_Tracker.this).getAds_On_Off().equalsIgnoreCase("on")) {
                        AllOnlySDKAds.SdkDialogAds(MainActivity_Tracker.this, R.drawable.blur_banner);
                    } else {
                        startActivity(new Intent(MainActivity_Tracker.this, MoreActivity_Tracker.class));
                    }


                }

            }
        });
        // This is evaluated once, during initContent, and is not updated when connectivity
        // changes.
        if (!Common.isNetworkConnected(MainActivity_Tracker.this)) {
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
        // Unknown ids fall through to the shared drawer close and still return true.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                int id = item.getItemId();

                if (id == R.id.home) {
                    drawerLayout.closeDrawer(Gravity.START);
                    Intent intent = new Intent(MainActivity_Tracker.this, StartActivity_Tracker.class);
                    // StartActivity_Tracker receives this boolean extra set to true.
                    intent.putExtra("my_boolean_key", true);

                    startActivity(intent);

                } else if (id == R.id.rate) {
                    Common.rateUs(MainActivity_Tracker.this);
                } else if (id == R.id.share) {
                    Common.ShareApp(MainActivity_Tracker.this);
                } else if (id == R.id.privacy) {
                    Common.privacypolicy(MainActivity_Tracker.this);
                } else if (id == R.id.more) {
                    startActivity(new Intent(MainActivity_Tracker.this, MoreActivity_Tracker.class));
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are added in tab order, so the insertion index equals the page position: 0 is
        // Visitors, 1 is Visited and 2 is Contacts.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Visitor_s_Fragment(), "Visitors");
        adapter.addFragment(new They_Visited_Fragment(), "Visited");
        adapter.addFragment(new Fragment_Content(), "Contacts");
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3 on each side, every page stays alive once created, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(3);

    }

    @Override
    public boolean onNavigateUp() {
        // Up navigation runs the back handling first and then still returns the superclass result.
        onBackPressed();
        return super.onNavigateUp();
    }

    /**
     * addFragment appends to both lists together, so index i in one always matches index i in the
     * other. getItem and getPageTitle throw IndexOutOfBoundsException for any i outside 0 to
     * getCount() - 1.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // This returns the stored instance rather than creating a new one.
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        /**
         * Call this before the adapter is attached. getCount follows the list size, which is three
         * after setupViewPager.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

    }


    @Override
    public void onBackPressed() {
       // The superclass handler is skipped, so CloseActivityWithAds decides whether the screen
       // closes.
       AllAdsKeyPlace.CloseActivityWithAds(this,"True");
    }
}
