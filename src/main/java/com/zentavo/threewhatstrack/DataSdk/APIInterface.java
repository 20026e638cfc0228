package com.zentavo.threewhatstrack.DataSdk;

import com.sdk.ads.sdkData.SdkMainModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * Fetches the record at the given URL, relative to APIClient.BASE_URL.
     */
    @GET
    Call<SdkMainModel> doGetListResources(@Url String url);
}
