/*
 * Holds one JSON configuration object as a Gson-mapped bean: each field takes the value of the key
 * named in its @SerializedName, and a plain getter and setter expose it. Nothing sets a default or
 * checks a value. Any key missing from the JSON leaves its field null, so callers must check
 * before using a value.
 */
package com.sdk.ads.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Gson can build it through the implicit no-argument constructor and
 * then fill the fields by reflection.
 */
public class JsonData {

    @SerializedName("AM APP ID")
    @Expose
    private String amAppId;
    @SerializedName("AM INTERSTITIAL")
    @Expose
    private String amInterstitial;
    /**
     * The field and accessors named AppOpen are filled from the "AM BETA" key. Renaming the field
     * keeps that mapping; editing the annotation breaks it.
     */
    @SerializedName("AM BETA")
    @Expose
    private String amAppOpen;
    @SerializedName("AM R. VIDEO")
    @Expose
    private String amRVideo;
    @SerializedName("AM NATIVE")
    @Expose
    private String amNative;
    @SerializedName("AM NATIVE BANNER")
    @Expose
    private String amNativeBanner;
    @SerializedName("AM RECTANGLE")
    @Expose
    private String amRectangle;
    @SerializedName("Skip_Show")
    @Expose
    private String skipshow;
    @SerializedName("AM_FB_Priority")
    @Expose
    private String aMFBPriority;

    public String getFakeVideo() {
        return fakeVideo;
    }

    public void setFakeVideo(String fakeVideo) {
        this.fakeVideo = fakeVideo;
    }

    /**
     * Declared below its accessors; the order of declarations has no effect on how Gson maps keys.
     */
    @SerializedName("Fake_video")
    @Expose
    private String fakeVideo;


    /**
     * Boxed Integer, not int. If "Video_cnt" is absent the value stays null, and assigning the
     * getter's result to an int then throws NullPointerException.
     */
    @SerializedName("Video_cnt")
    @Expose
    private Integer videoCnt;

    public Integer getVideoCnt() {
        return videoCnt;
    }

    public void setVideoCnt(Integer videoCnt) {
        this.videoCnt = videoCnt;
    }

    public String getAMFBPriority() {
        return aMFBPriority;
    }

    public void setAMFBPriority(String aMFBPriority) {
        this.aMFBPriority = aMFBPriority;
    }

    public String getSplashpriority() {
        return splashpriority;
    }

    public void setSplashpriority(String splashpriority) {
        this.splashpriority = splashpriority;
    }

    @SerializedName("Splash_Priority")
    @Expose
    private String splashpriority;


    public String getAmAppId() {
        return amAppId;
    }

    public void setAmAppId(String amAppId) {
        this.amAppId = amAppId;
    }

    public String getAmInterstitial() {
        return amInterstitial;
    }

    public void setAmInterstitial(String amInterstitial) {
        this.amInterstitial = amInterstitial;
    }

    public String getAmAppOpen() {
        return amAppOpen;
    }

    public void setAmAppOpen(String amAppOpen) {
        this.amAppOpen = amAppOpen;
    }

    public String getAmRVideo() {
        return amRVideo;
    }

    public void setAmRVideo(String amRVideo) {
        this.amRVideo = amRVideo;
    }

    public String getAmNative() {
        return amNative;
    }

    public void setAmNative(String amNative) {
        this.amNative = amNative;
    }

    public String getAmNativeBanner() {
        return amNativeBanner;
    }

    public void setAmNativeBanner(String amNativeBanner) {
        this.amNativeBanner = amNativeBanner;
    }

    public String getAmRectangle() {
        return amRectangle;
    }

    public void setAmRectangle(String amRectangle) {
        this.amRectangle = amRectangle;
    }

    public String getSkipshow() {
        return skipshow;
    }

    public void setSkipshow(String skipshow) {
        this.skipshow = skipshow;
    }

    /**
     * "CF" and "CURL" are kept as raw strings; this class does no parsing or checking of either.
     */
    @SerializedName("CF")
    @Expose
    private String cf;
    @SerializedName("CURL")
    @Expose
    private String curl;

    public String getCf() {
        return cf;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }


    @SerializedName("BackPress_Priority")
    @Expose
    private String backPriority;


    public String getBackPriority() {
        return backPriority;
    }

    public void setBackPriority(String backPriority) {
        this.backPriority = backPriority;
    }


    /**
     * Same null rule as the video count: a missing "Back_cnt" gives null, not zero.
     */
    @SerializedName("Back_cnt")
    @Expose
    private Integer backCnt;

    public Integer getBackCnt() {
        return backCnt;
    }

    public void setBackCnt(Integer backCnt) {
        this.backCnt = backCnt;
    }


    public Integer getFrontCnt() {
        return frontCnt;
    }

    public void setFrontCnt(Integer frontCnt) {
        this.frontCnt = frontCnt;
    }

    /**
     * A missing "Front_cnt" likewise leaves null.
     */
    @SerializedName("Front_cnt")
    @Expose
    private Integer frontCnt;

}
