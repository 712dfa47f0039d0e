/*
 * Loads a native feed ad sized to the screen and places its view into a caller-supplied
 * RelativeLayout. loadNativeAd stores the activity and container in static fields and sends the
 * request. On a non-empty result it caches the list and calls renderAd. renderAd builds a view for
 * the first entry only, either as a template (express) view or through NativeAdRender inside a
 * WMNativeAdContainer. A dislike selection and a load error both empty the container via
 * clearContainer, and destroyAds releases every cached entry and then the loader.
 */
package com.tl.hbxnypt.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tl.hbxnypt.common.NativeAdRender;
import com.tl.hbxnypt.model.AdConfig;
import com.tl.hbxnypt.model.DeviceUtil;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.natives.WMNativeAd;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAd extends Activity {
    private static WMNativeAd nativeAd;
    /**
     * Holds the last non-empty result. A null or empty load leaves the previous list in place.
     */
    private static List<WMNativeAdData> adDataList;
    private static Activity activity;
    private static RelativeLayout container;

    private static int adWidth ;
    private static int adHeight ;

    /**
     * Only index 0 is used, even when several entries come back. Callbacks are bound before the
     * view is built, so dislike and video events of the shown ad are handled.
     */
    public static void renderAd() {
        if (adDataList != null && adDataList.size() > 0) {
            WMNativeAdData adData = adDataList.get(0);
            bindAdCallbacks(adData);
            if (adData.isExpressAd()) {
                adData.render(); // 开始渲染视图
                View expressView = adData.getExpressAdView();
                if (container != null) {
                    // The container is emptied before adding, so it holds only the current ad
                    // view.
                    container.removeAllViews();
                    container.addView(expressView);
                }
            } else {
                Log.e("Sigmob_reward", "不进行自渲染,只模板渲染");
                // For non-express data, a fresh container is created and the SDK connects the data
                // to it through NativeAdRender.
                WMNativeAdContainer adContainer = new WMNativeAdContainer(activity);
                NativeAdRender nativeAdRenderer = new  NativeAdRender();
                adData.connectAdToView(activity, adContainer, nativeAdRenderer);
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adContainer);
                }
            }
        }
    }

    public static void loadNativeAd(Activity activity, RelativeLayout container) {

        Map<String, Object> option = new HashMap<String, Object>();

        NativeAd.container = container;
        NativeAd.activity = activity;

        // The cast drops fractional dp, so 392.7 dp becomes 392. The width and height are sent
        // under ad_key_width and ad_key_height.
        adWidth = (int)DeviceUtil.getScreenWidthDp(activity);
        adHeight = (int)DeviceUtil.getUsableHeightDp(activity);


        Log.e("Sigmob_reward", adWidth + " 尺寸 " + adHeight);
        option.put("ad_key_width", adWidth);
        option.put("ad_key_height", adHeight);

        option.put("autoPlayMuted", true); // 设置视频是否静音播放
        option.put("detailPageMuted", true); // 设置详情页是否静音播放


        // The user id is passed exactly as AdConfig returns it, without the empty check that the
        // other ad types apply.
        WMNativeAdRequest request = new WMNativeAdRequest(AdConfig.getSigmobFeedAdId(), AdConfig.getUserId(), 1, option);
        Log.e("Sigmob_reward",  "sigmob信息流初始化 "+ AdConfig.getSigmobFeedAdId());
        nativeAd = new WMNativeAd(activity, request);

        nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {

            @Override
            public void onFeedAdLoad(String placementId) {
                // 广告加载成功,
                List<WMNativeAdData> nativeAdDataList = nativeAd.getNativeADDataList();
                if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
                    adDataList = nativeAdDataList;
                    renderAd();
                }
            }

            @Override
            public void onError(WindMillError error, String placementId) {
                Log.e("Sigmob_reward",  "FeedAd错误："+error.getErrorCode()+"，错误信息："+error.getMessage() +"，广告id："+placementId);
                // Emptying the container on error leaves no earlier ad on screen.
                clearContainer();
            }

        });

    }

    /**
     * Registers the dislike dialog and video listeners on the given ad. Only onSelected changes
     * the UI, by clearing the container; every other callback only logs.
     */
    private static void bindAdCallbacks(final WMNativeAdData ad) {
        // 负反馈相关设置
        ad.setDislikeInteractionCallback(activity, new WMNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {

                Log.e("Sigmob_reward", "选择了" + i + ",信息：" + s + "，其实是：" + b);

                clearContainer();
            }
            @Override
            public void onCancel() {
                // 用户点击了取消
                Log.e("Sigmob_reward", "用户点击了取消");
            }

            @Override
            public void onShow() {
                // 选择框出现了
                Log.e("Sigmob_reward", "选择框出现了");

            }
        });

        // 视频回调设置
        ad.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
            @Override
            public void onVideoLoad() {
                Log.e("Sigmob_reward", "加载成功");
            }

            @Override
            public void onVideoError(WindMillError error) {
                Log.e("Sigmob_reward", "错误："+error.getErrorCode()+"，错误信息："+error.getMessage());
            }

            @Override
            public void onVideoStart() {
                Log.e("Sigmob_reward", "播放开始");

            }

            @Override
            public void onVideoPause() {
                Log.e("Sigmob_reward", "播放暂停");
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoCompleted() {
                Log.e("Sigmob_reward", "播放完成");
            }
        });

    }

    /**
     * This relies on loadNativeAd having set container first.
     */
    public static void clearContainer() {
        container.removeAllViews();
    }

    public static void destroyAds() {
        // Every non-null cached entry is destroyed before the loader itself.
        if (adDataList != null && adDataList.size() > 0) {
            for (WMNativeAdData wmNativeAdData : adDataList) {
                if (wmNativeAdData != null) {
                    wmNativeAdData.destroy();
                }
            }
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
