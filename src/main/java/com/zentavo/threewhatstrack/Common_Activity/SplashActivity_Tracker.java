/*
 * Launch screen that fetches ad settings and promo app lists from the server, stores them, then
 * moves on once ads have had time to load. onCreate goes fullscreen and calls ADSDATA, which
 * enqueues a Retrofit request. On success the callback fills the shared lists in AppController and
 * Common, writes the settings into AppPrefrence, initialises the ad SDK, and then either opens a
 * maintenance dialog or calls MoveToNext. Network failures and exceptions thrown in the callback
 * go straight to MoveToNext. MoveToNext waits up to six seconds for an ad, then chooses
 * SkipActivity_Tracker or StartActivity_Tracker from the stored skip setting and whether any promo
 * data arrived.
 */
package com.zentavo.threewhatstrack.Common_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zentavo.threewhatstrack.DataSdk.APIClient;
import com.zentavo.threewhatstrack.DataSdk.APIInterface;
import com.zentavo.threewhatstrack.Extra.AppController;
import com.zentavo.threewhatstrack.Extra.Common;
import com.zentavo.threewhatstrack.R;
import com.sdk.ads.SDKInitForServerData;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkData.JsonData;
import com.sdk.ads.sdkData.SdkMainModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity_Tracker extends AppCompatActivity {
    AppPrefrence appPrefrence;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws if it is called
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_tracker);
        appPrefrence = new AppPrefrence(this);
        // Marks the ad state as "StrOpen" while the splash runs; MoveToNext switches it to
        // "StrClosed" before navigating.
        AllAdsKeyPlace.Strcheckad = "StrOpen";

        ADSDATA();

    }

    private void ADSDATA() {
        appPrefrence = new AppPrefrence(this);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The install count from preferences is appended as the last query value. The call is
        // enqueued, so onCreate returns at once and the callbacks run later on the main thread.
        Call<SdkMainModel> call = apiInterface.doGetListResources("prelax_sdk/SDK-3/Web-services/Displayrecord.php?PackageName=com.zentavo.threewhatstrack&&DAId=134&&DebugF=release&&RCOUNT="
                + appPrefrence.getInstallCount());
        call.enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                // Any exception in this block, including one from a null body, is printed and
                // the app moves on, as on a network failure.
                try {

                    // These lists are replaced, so a second successful response in the same
                    // process does not add the entries again.
                    AppController.getInstance().crossPlatformDatumList.clear();
                    AppController.getInstance().hotlinkArrayList.clear();
                    AppController.getInstance().accountwiseAppArrayList.clear();
                    Common.hotlinkArrayList.clear();
                    Common.crossPlatformData.clear();
                    Common.accountwisearrylist.clear();
                    Common.totalappdatabins.clear();
                    // Both holders, AppController and Common, receive the same hotlink,
                    // cross-platform and account-wise entries from the body.
                    AppController.getInstance().crossPlatformDatumList.addAll(response.body().getCrossPlatformData());
                    AppController.getInstance().hotlinkArrayList.addAll(response.body().getAllHotlink());
                    AppController.getInstance().accountwiseAppArrayList.addAll(response.body().getAccountwiseApp());

                    Common.hotlinkArrayList.addAll(response.body().getAllHotlink());
                    Common.crossPlatformData.addAll(response.body().getCrossPlatformData());
                    Common.accountwisearrylist.addAll(response.body().getAccountwiseApp());
                    // totalappdatabins holds the hotlinks followed by the cross-platform entries.
                    // Only its size is read later, in MoveToNext: with 0 of each it is empty, and
                    // the skip screen is bypassed.
                    Common.totalappdatabins.addAll(response.body().getAllHotlink());
                    Common.totalappdatabins.addAll(response.body().getCrossPlatformData());
                    Log.e("totalappdata", "" + Common.totalappdatabins);


                    appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());
                    JsonData jsonData = response.body().getJsonData();
                    appPrefrence.setCF(jsonData.getCf());
                    appPrefrence.setCURL(jsonData.getCurl());
                    // An empty skip value is stored as "off", so the skip screen is not chosen. A
                    // null value throws here and ends in the catch below.
                    if (!jsonData.getSkipshow().equalsIgnoreCase("")) {
                        appPrefrence.setSkip_Show(jsonData.getSkipshow());
                    } else {
                        appPrefrence.setSkip_Show("off");
                    }
                    appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());
                    appPrefrence.setAM_FB_Priority(jsonData.getAMFBPriority());
                    appPrefrence.setSplash_Priority(jsonData.getSplashpriority());
                    appPrefrence.setBackPress_Priority(jsonData.getBackPriority());
                    appPrefrence.setBack_cnt(jsonData.getBackCnt());
                    appPrefrence.setFront_cnt(jsonData.getFrontCnt());
                    if (!jsonData.getAmAppId().equals("")) {
                        appPrefrence.setAM_AppID(jsonData.getAmAppId());
                    }

                    appPrefrence.setAM_AppID(jsonData.getAmAppId());
                    appPrefrence.setAM_INTERTITIAL(jsonData.getAmInterstitial());
                    appPrefrence.setAM_BETA(jsonData.getAmAppOpen());
                    appPrefrence.setAM_NATIVE_BIG_HOME(jsonData.getAmNative());
                    appPrefrence.setAM_Rewarded_Video(jsonData.getAmRVideo());
                    appPrefrence.setAM_RECT_BIG_HOME(jsonData.getAmRectangle());
                    appPrefrence.setAM_NATIVE_BANNER_HOME(jsonData.getAmNativeBanner());

                    // The ad SDK is set up from the response's ad entries before the interstitial
                    // and splash ad load calls that follow.
                    new SDKInitForServerData(SplashActivity_Tracker.this, response.body().getAds(), "com.zentavo.threewhatstrack",3);
                    AllAdsKeyPlace.LoadInterstitialAds(SplashActivity_Tracker.this);
                    AllAdsKeyPlace.LoadSplashBetaAds(SplashActivity_Tracker.this);

                    // The stored value must be exactly "true" (case-sensitive) to open the
                    // maintenance dialog. In that case this callback never calls MoveToNext, so
                    // the splash does not navigate on its own.
                    if (appPrefrence.getCF() != null &&
                            appPrefrence.getCF().matches("true")) {
                        AppController.MaintanceDialog(SplashActivity_Tracker.this);
                    } else {
                        MoveToNext();
                    }
                } catch (Exception e) {
                    // The lists were cleared before the failing step, so they may be empty or only
                    // partly filled when MoveToNext reads them.
                    e.printStackTrace();
                    MoveToNext();
                }


            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                // Nothing is cleared on a network failure, so the shared lists keep whatever they
                // already held in this process.
                MoveToNext();
                t.printStackTrace();
            }
        });


    }

    private void MoveToNext() {
        AllAdsKeyPlace.Strcheckad = "StrClosed";

        // Runs for 6000 ms with a tick every 1000 ms. Each tick polls isAdsLoad; the first true
        // cancels the timer and calls onFinish directly. Navigation therefore happens as soon as
        // an ad reports loaded, and at the latest when the six seconds end.
        new CountDownTimer(6000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("flag", "" + AllAdsKeyPlace.isAdsLoad(SplashActivity_Tracker.this));
                if (AllAdsKeyPlace.isAdsLoad(SplashActivity_Tracker.this)) {
                    cancel();
                    onFinish();
                }
            }

            public void onFinish() {
                // The skip screen is used only when some promo data exists and the skip setting
                // equals "on" in any letter case. Every other case opens StartActivity_Tracker,
                // all through the same beta-ads transition.
                if (Common.totalappdatabins.size() != 0) {
                    if (appPrefrence.getSkip_Show().equalsIgnoreCase("on")) {
                        AllAdsKeyPlace.ChangeActivityWithBetaAds(SplashActivity_Tracker.this, new Intent(SplashActivity_Tracker.this, SkipActivity_Tracker.class), "True");
                    } else {
                        AllAdsKeyPlace.ChangeActivityWithBetaAds(SplashActivity_Tracker.this, new Intent(SplashActivity_Tracker.this, StartActivity_Tracker.class), "True");
                    }
                } else {
                    AllAdsKeyPlace.ChangeActivityWithBetaAds(SplashActivity_Tracker.this, new Intent(SplashActivity_Tracker.this, StartActivity_Tracker.class), "True");
                }
            }
        }.start();
    }


}
