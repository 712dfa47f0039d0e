/*
 * Loads and shows a rewarded video ad and relays its lifecycle to JavaScript through static
 * AppActivity methods. loadRewardAdRequest stores the activity, builds the request from AdConfig,
 * resets rewardFlag and calls loadRewardAd. showRewardAd shows a ready ad, or otherwise starts a
 * fresh load. The reward callback sets rewardFlag and pushes eCPM details, and the close callback
 * then hands rewardFlag to callJsRewardFunction. The reported result therefore depends on those
 * two callbacks arriving in that order.
 */
package com.tl.hbxnypt.ads;

import android.app.Activity;
import android.util.Log;

import com.tl.hbxnypt.model.AdConfig;
import com.util.json.JsonData;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.reward.WMRewardAdListener;
import com.velrilio.sdk.reward.WMRewardAdRequest;
import com.velrilio.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class RewardAd{
    private static String adId = "";
    private static WMRewardAd rewardAd;
    private static String logTag = "Sigmob_reward";
    private static WMRewardAdRequest adRequest;
    private static Activity activity;
    private static boolean isFirstLoad = true;


    //回传给JS的广告参数
    private static JsonData params = new JsonData();

    // 回调参数
    private static int rewardFlag = 0;
    /**
     * activity and adRequest must already be set by loadRewardAdRequest, because both go straight
     * into the new ad object.
     */
    public static void loadRewardAd (){
        //广告对象的实例化
        rewardAd = new WMRewardAd(activity, adRequest);

        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {

                AppActivity.rewardLoadSuccess("sigmob");

            }
            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                //广告加载失败
                Log.e(logTag , "报错了，错误码1："+error.getErrorCode()+"，错误信息："+error.getMessage()+"，广告位id："+adId);
                // On a load failure, JS receives callJsRewardInit followed by
                // callJsVideoLoadFail("0").
                AppActivity.callJsRewardInit();

                AppActivity.callJsVideoLoadFail("0");
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                Log.e(logTag , "开始播放了");
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                Log.e(logTag , "点击了广告");
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                //关闭广告
                Log.e(logTag , "广告关闭了");
                // Sends "1" when onVideoRewarded marked a reward, otherwise "0". The flag is not
                // reset here, only on a new load request or on a show attempt that finds no ready
                // ad.
                AppActivity.callJsRewardFunction(String.valueOf(rewardFlag));

            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.e(logTag ,  String.valueOf(adInfo));
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
                if (rewardInfo.isReward()) {
                    rewardFlag = 1;
                } else {
                    rewardFlag = 0;
                }
                // params is one static object reused for every reward, so each reward overwrites
                // the same keys rather than starting empty.
                params.put("transId", rewardInfo.getTrans_id());
                params.put("ecpm", adInfo.geteCPM());
                params.put("SdkName", adInfo.getNetworkName());
                params.put("video_type", adInfo.getAdType());
                params.put("sdk_type", "sigmob");

                AppActivity.callJsEcpmFunction(params);
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                //广告播放失败
                Log.e(logTag , "报错了，错误码2："+error.getErrorCode()+"，错误信息："+error.getMessage()+"，广告位id："+adId);
            }
        });


        if(rewardAd != null){
            // 加载广告
            rewardAd.loadAd();
        }
    }

    //加载激励视频广告
    public static void loadRewardAdRequest (Activity app){
        adId = AdConfig.getSigmobRewardAdId();

        activity = app;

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
        // The placement id is repeated in the options as reward_ad_id, but only when it is
        // non-empty.
        if(AdConfig.getSigmobRewardAdId()!=null&&!"".equals(AdConfig.getSigmobRewardAdId())){
            option.put("reward_ad_id", AdConfig.getSigmobRewardAdId());
        }
        //广告请求对象的实例化
        adRequest = new WMRewardAdRequest(adId, userId, option);

        // Resetting here means a newly loaded ad starts out unrewarded.
        rewardFlag = 0;

        loadRewardAd();
    }


    //展示激励视频广告
    public static void showRewardAd(){

        try {
            if (rewardAd != null && rewardAd.isReady()) {
                HashMap<String, String> options = new HashMap<String, String>();

                Log.e("GroMore", "开始播放广告");


                // JS is notified before the ad is shown.
                AppActivity.callJsRewardInit();

                //显示广告
                rewardAd.show(activity, options);
            } else {
                Log.e("GroMore","没有加载成功！" + activity);
                rewardFlag = 0;

                if(activity == null){
                    // If no activity was stored, the host's static AppActivityThis is used for the
                    // reload.
                    activity = AppActivity.AppActivityThis;
                }
                // This branch only loads, so showRewardAd must be called again once the ad is
                // ready.
                loadRewardAdRequest(activity);
            }

        } catch (Exception e) {
            // Exceptions from show or reload are printed and swallowed.
            e.printStackTrace();
        }

    }

}
