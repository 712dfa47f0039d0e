/*
 * Keeps in static fields the values that ad calls read: the user id and order number the game
 * sends, and the five placement ids for splash, banner, interstitial, reward and feed ads. init
 * fills the placement ids from string resources, so it has to run before anything reads those ids.
 * The setters let any of them be replaced later.
 */
package com.tl.hbxnypt.model;

import android.content.Context;

import com.tl.hbxnypt.R;

/**
 * 广告配置：广告位id来自应用设置，userId 和 orderNo 由游戏传入
 */
public class AdConfig {
    /**
     * Stays "" until a caller sets it. AppActivity.SetSeconid sets it only from a non-empty
     * user_id.
     */
    private static String userId = "";
    /**
     * Kept the same way as userId, from a non-empty order_no.
     */
    private static String orderNo = "";
    /**
     * All five ad ids stay "" until init or a setter runs.
     */
    private static String sigmobSplashAdId = "";
    private static String sigmobBannerAdId = "";
    private static String sigmobInterstitialAdId = "";
    private static String sigmobRewardAdId = "";
    private static String sigmobFeedAdId = "";

    /**
     * Overwrites all five ids with the resource values, including ids set earlier through a
     * setter. Calling it again simply re-reads the same resources.
     */
    public static void init(Context context) {
        sigmobSplashAdId = context.getString(R.string.sigmob_splash_ad_id);
        sigmobBannerAdId = context.getString(R.string.sigmob_banner_ad_id);
        sigmobInterstitialAdId = context.getString(R.string.sigmob_interstitial_ad_id);
        sigmobRewardAdId = context.getString(R.string.sigmob_reward_ad_id);
        sigmobFeedAdId = context.getString(R.string.sigmob_feed_ad_id);
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        // No check is made: null or "" is stored as given.
        AdConfig.userId = userId;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        AdConfig.orderNo = orderNo;
    }

    public static String getSigmobSplashAdId() {
        return sigmobSplashAdId;
    }

    public static void setSigmobSplashAdId(String sigmobSplashAdId) {
        AdConfig.sigmobSplashAdId = sigmobSplashAdId;
    }

    public static String getSigmobBannerAdId() {
        return sigmobBannerAdId;
    }

    public static void setSigmobBannerAdId(String sigmobBannerAdId) {
        AdConfig.sigmobBannerAdId = sigmobBannerAdId;
    }

    public static String getSigmobInterstitialAdId() {
        return sigmobInterstitialAdId;
    }

    public static void setSigmobInterstitialAdId(String sigmobInterstitialAdId) {
        AdConfig.sigmobInterstitialAdId = sigmobInterstitialAdId;
    }

    public static String getSigmobRewardAdId() {
        return sigmobRewardAdId;
    }

    public static void setSigmobRewardAdId(String sigmobRewardAdId) {
        AdConfig.sigmobRewardAdId = sigmobRewardAdId;
    }

    public static String getSigmobFeedAdId() {
        return sigmobFeedAdId;
    }

    public static void setSigmobFeedAdId(String sigmobFeedAdId) {
        AdConfig.sigmobFeedAdId = sigmobFeedAdId;
    }
}
