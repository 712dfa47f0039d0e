/*
 * Loads and shows a full-screen interstitial ad, using static state that all calls share.
 * loadInterstitialAd stores the activity, builds the request from AdConfig and then calls
 * loadInterstitial, which passes that activity and request into a new ad object. showInterstitial
 * plays a ready ad, or otherwise starts a new load. When the ad is closed, the instance is dropped
 * and the host AppActivity is told through loadFullScreenAd("1").
 */
package com.tl.hbxnypt.ads;

import android.app.Activity;
import android.util.Log;

import com.tl.hbxnypt.model.AdConfig;
import com.util.json.JsonData;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.interstitial.WMInterstitialAdListener;
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest;
import com.velrilio.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class InterstitialAd{
    private static String adId = "";
    private static WMInterstitialAd interstitialAd;
    private static String logTag = "Sigmob_reward";
    private static WMInterstitialAdRequest adRequest;
    private static Activity activity;
    private static JsonData params = new JsonData();
    /**
     * isLoading is set from the caller's flag in loadInterstitialAd. It is reset to false on show,
     * close, load error and play error.
     */
    private static boolean isLoading = false;
    private static int showType = 0;

    /**
     * loadInterstitialAd must run first, because it sets activity and adRequest. Both static
     * fields start out null and are passed straight into the new ad object.
     */
    public static void loadInterstitial (){
        //广告对象的实例化
        interstitialAd = new WMInterstitialAd(activity, adRequest);
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {

            }
            @Override
            public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                //广告加载失败
                Log.e(logTag , "Callback --> FullAd onError: 报错了，错误码："+error.getErrorCode()+"，错误信息："+error.getMessage()+"，广告位id："+adId);
                isLoading = false;
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                Log.e(logTag, "插屏获取ecpm："+"==========="+adInfo.geteCPM());
            }
            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
            }


            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.e(logTag , "点击了广告");
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                //关闭广告
                Log.e(logTag , "广告关闭了");
                // Clearing the reference sends the next showInterstitial call into the reload
                // branch instead of back to the spent ad.
                interstitialAd = null;
                isLoading = false;

                AppActivity.loadFullScreenAd("1");

            }

            @Override
            public void onInterstitialAdPlayError(WindMillError error, String s) {

                isLoading = false;


                Log.e(logTag , "Callback --> FullAd onError: 报错了，错误码："+error.getErrorCode()+"，错误信息："+error.getMessage()+"，广告位id："+adId);
            }

        });

        // 加载广告
        if(interstitialAd != null){
            interstitialAd.loadAd();
        }
    }

    public static void loadInterstitialAd (Activity app, boolean isLoadAd){

        adId = AdConfig.getSigmobInterstitialAdId();

        activity = app;
        isLoading = isLoadAd;
        Map<String, Object> option = new HashMap<>();

        // 设置userId
        String userId = "";
        if(AdConfig.getUserId()!=null&&!"".equals(AdConfig.getUserId())){
            userId = AdConfig.getUserId();
            option.put("user_id", userId); // 设置 userId
        }
        if(AdConfig.getOrderNo()!=null&&!"".equals(AdConfig.getOrderNo())){
            option.put("order_no", AdConfig.getOrderNo()); // 设置orderno
        }
        //广告请求对象的实例化
        adRequest = new WMInterstitialAdRequest(adId, userId,option);

        loadInterstitial();
    }


    //展示插屏广告
    public static void showInterstitial(){

        try {
            if (interstitialAd != null && interstitialAd.isReady()) {
                HashMap<String, String> options = new HashMap<String, String>();

                Log.e("GroMore", "开始播放广告");

                // showType records whether the last call showed an ad (1) or had to reload (0).
                showType = 1;
                isLoading = false;
                interstitialAd.show(activity,options);
            } else {
                Log.e("GroMore","没有加载成功！");
                showType = 0;

                // If no activity was ever stored, the host's static AppActivityThis is used so the
                // reload has a context.
                if(activity == null){
                    activity = AppActivity.AppActivityThis;
                }
                // Passing true sets isLoading. This path only loads, so showInterstitial must be
                // called again once the ad is ready.
                loadInterstitialAd(activity, true);
            }

        } catch (Exception e) {
            // Exceptions from show or reload are printed and swallowed, so the caller gets no
            // failure signal.
            e.printStackTrace();
        }

    }


}
