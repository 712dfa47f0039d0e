/*
 * Loads a banner ad into a caller-supplied RelativeLayout and reports the result to the host
 * AppActivity through feedLoadStatus. It sends "1" once the banner is attached and "0" on a load
 * error. The request takes the user id and order number from AdConfig, but only when they are
 * non-empty.
 */
package com.tl.hbxnypt.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.tl.hbxnypt.model.AdConfig;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.banner.WMBannerAdListener;
import com.velrilio.sdk.banner.WMBannerAdRequest;
import com.velrilio.sdk.banner.WMBannerView;
import com.velrilio.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

/**
 * Static helper around a single shared banner view; each loadBanner call destroys and replaces it,
 * so only the most recent banner receives callbacks and gets attached.
 */
public class BannerAd extends Activity {
    private static WMBannerView bannerView;

    public static void loadBanner (Activity activity, RelativeLayout container){
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new WMBannerView(activity);
        bannerView.setAutoAnimation(true);
        bannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String id) {
                //广告获取成功
                if(bannerView != null){
                    // The view is attached only when the SDK reports it ready and a container was
                    // given. In any other case a successful load sends no status to the host.
                    if(bannerView.isReady()){
                        if(container != null){
                            container.removeAllViews();
                            container.addView(bannerView);
                            AppActivity.feedLoadStatus("1");
                        }
                    }
                }
            }

            @Override
            public void onAdLoadError(WindMillError error, String placementId) {
                Log.e("Sigmob_reward" , "Callback --> BannerAd onError: 就是报错了,Code:"+error.getErrorCode()+", 报错信息："+error.getMessage());
                AppActivity.feedLoadStatus("0");
            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {
                //自动刷新成功
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError error, String placementId) {
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                //关闭广告
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                // The eCPM of each shown banner is only logged here and is not forwarded to the
                // host.
                Log.e("Sigmob_reward", "banner获取ecpm："+"==========="+adInfo.geteCPM());
            }

        });

        Map<String, Object> option = new HashMap<>();

        // 设置userId
        String userId = "";
        // When the user id is null or empty, userId stays "" for the request constructor and the
        // user_id option is left out.
        if(AdConfig.getUserId()!=null&&!"".equals(AdConfig.getUserId())){
            userId = AdConfig.getUserId();
            option.put("user_id", userId); // 设置 userId
        }
        if(AdConfig.getOrderNo()!=null&&!"".equals(AdConfig.getOrderNo())){
            option.put("order_no", AdConfig.getOrderNo()); // 设置orderno
        }


        WMBannerAdRequest request = new WMBannerAdRequest(AdConfig.getSigmobBannerAdId(),userId,option);
        // The null check is a guard only, since bannerView was assigned a new view above.
        if(bannerView != null){
            bannerView.loadAd(request);
        }

    }
}
