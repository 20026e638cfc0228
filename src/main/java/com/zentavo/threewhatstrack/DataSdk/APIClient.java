package com.zentavo.threewhatstrack.DataSdk;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the promotion server. Callbacks run on the main thread.
 */
public class APIClient {
    /**
     * The promotion server's address: this machine unless set otherwise.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static Retrofit getClient() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
