/*
 * Loads a splash ad and shows it in a caller-supplied RelativeLayout as soon as it loads.
 * Auto-hide is disabled, so this class removes the ad itself. Closing the ad calls onSplashDone,
 * which sets splashFinished and empties the container. The Activity lifecycle also uses that flag:
 * onPause clears it, and onResume finishes the splash if the flag is already set and then sets it.
 */
package com.tl.hbxnypt.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.tl.hbxnypt.R;
import com.tl.hbxnypt.model.AdConfig;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.splash.IWMSplashEyeAd;
import com.velrilio.sdk.splash.WMSplashAd;
import com.velrilio.sdk.splash.WMSplashAdListener;
import com.velrilio.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;

public class SplashAd extends Activity {
    public static WMSplashAd splashAd;
    public static boolean splashFinished;

    private static RelativeLayout container;

    private static String adId = "";

    public static void loadSplashAd(Activity activity, RelativeLayout container) {
        SplashAd.container = container;
        Map<String, Object> option = new HashMap<String, Object>();
        String userId = "";
        if(AdConfig.getUserId()!=null&&!"".equals(AdConfig.getUserId())){
            userId = AdConfig.getUserId();
            option.put("user_id", userId); // 设置 userId
        }
        if(AdConfig.getOrderNo()!=null&&!"".equals(AdConfig.getOrderNo())){
            option.put("order_no", AdConfig.getOrderNo()); // 设置orderNo
        }

        WMSplashAdRequest request = new WMSplashAdRequest(AdConfig.getSigmobSplashAdId(),userId,option);
        // With auto-hide off, the ad view stays in the container until removeSplash empties it.
        request.setDisableAutoHideAd(true);

        splashAd = new WMSplashAd(activity, request, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                // 开屏广告加载成功
                Log.e("Sigmob_reward", "开屏广告加载成功");
                // The ad is shown into the static container, so a later loadSplashAd call changes
                // where an ad that is still loading will appear.
                splashAd.showAd(SplashAd.container);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError error, String placementId) {
                // 开屏广告加载出错
                Log.e("Sigmob_reward" , "Callback --> SplashAd onError: 报错了，错误码："+error.getErrorCode()+"，错误信息："+error.getMessage()+"，广告位id："+AdConfig.getSigmobSplashAdId());
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                Log.e("Sigmob_reward", "开屏Ecpm:" + adInfo.geteCPM());
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                Log.e("Sigmob_reward", "点击了广告");
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                // 开屏广告倒计时结束
                Log.e("Sigmob_reward", "开屏广告倒计时结束");
                SplashAd.onSplashDone();
            }

        });
        // Display is left to the success callback above, which calls showAd.
        splashAd.loadAdOnly();
    }

    // 移除广告
    private static void removeSplash() {
        Log.e("Sigmob_reward", "到这了");

        // container must have been set by loadSplashAd before this runs.
        splashAd = null;
        container.removeAllViews();
    }

    private static void onSplashDone() {

        // A repeated call only logs the repeat, but the removal below still runs every time.
        if (splashFinished) {
            Log.e("Sigmob_reward", ":来过这了");
        } else {
            splashFinished = true;
        }
        removeSplash();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_d);

        adId = AdConfig.getSigmobSplashAdId();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag here means onResume removes the splash only if the flag was set again
        // in between. For example, if the ad closes while the activity is paused, the next
        // onResume calls onSplashDone a second time, which logs and empties the container again.
        splashFinished = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashFinished) {
            SplashAd.onSplashDone();
        }
        splashFinished = true;
    }

}
