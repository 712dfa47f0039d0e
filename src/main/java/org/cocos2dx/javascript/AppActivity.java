/*
 * Main game activity. onCreate starts WeChat and the ad SDK, applies the strategy settings and ad
 * ids, registers the power-cable receiver, lays ad containers over the game and loads the splash
 * ad; onDestroy undoes the receiver and the native ads. JS calls SetSeconid with an ad position,
 * which records user and order and shows or loads that ad on the UI thread. The callJs… methods
 * send results back as window functions run on the GL thread. Every static method goes through
 * AppActivityThis, so the activity must have been created first.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tl.hbxnypt.R;
import com.tl.hbxnypt.ads.BannerAd;
import com.tl.hbxnypt.ads.InterstitialAd;
import com.tl.hbxnypt.ads.NativeAd;
import com.tl.hbxnypt.ads.RewardAd;
import com.tl.hbxnypt.ads.SplashAd;
import com.tl.hbxnypt.common.PowerStateReceiver;
import com.tl.hbxnypt.model.AdConfig;
import com.util.json.JsonData;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.strategy.StrategyConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏主界面：启动广告 SDK、微信，把广告容器盖在游戏画面上；JS 经 func.inletFunc 调到这里，
 * 这里的 callJs… 方法把结果回传给 JS。
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "WX_CALLBACK";
    /**
     * Set in onCreate. The static bridge methods reach the activity only through this field.
     */
    public static AppActivity AppActivityThis;
    public static IWXAPI wx_api;

    public RelativeLayout nativeContainer;
    public RelativeLayout bannerContainer;
    public RelativeLayout splashContainer;
    private PowerStateReceiver powerStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityThis = this;

        // 微信
        String wxAppId = getString(R.string.wx_app_id);
        // The last argument, true, asks the WeChat SDK to check the app's signature.
        wx_api = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wx_api.registerApp(wxAppId);

        // 广告 SDK
        WindMillAd.sharedAds().init(this, getString(R.string.windmill_app_id));
        // Both strategy settings come from resources: the URL and the interval between two fetches
        // for a placement.
        StrategyConfig.getInstance().setStrategyUrl(getString(R.string.strategy_url));
        StrategyConfig.getInstance().setLoadInterval(getResources().getInteger(R.integer.strategy_load_interval));
        // This fills the placement ids before the splash ad below is loaded.
        AdConfig.init(this);

        // 数据线插拔
        powerStateReceiver = new PowerStateReceiver();
        // The receiver hears both plugging in and pulling out of the cable.
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(powerStateReceiver, filter);

        // 广告容器盖在游戏画面上
        nativeContainer = addContainer(Gravity.BOTTOM);
        // Native and banner share the bottom edge, so they overlap when both have content.
        bannerContainer = addContainer(Gravity.BOTTOM);
        // Added last, so it is drawn above the two bottom containers.
        splashContainer = addContainer(Gravity.FILL);
        // A splash ad is requested on every start, without waiting for JS.
        SplashAd.loadSplashAd(this, splashContainer);
    }

    /**
     * Adds a container over the game view. Only Gravity.FILL gets full height; the others wrap
     * their content and sit at the given edge.
     */
    private RelativeLayout addContainer(int gravity) {
        RelativeLayout container = new RelativeLayout(this);
        addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                gravity == Gravity.FILL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return container;
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate. Unregistering a receiver that is not registered
        // would throw IllegalArgumentException.
        unregisterReceiver(powerStateReceiver);
        NativeAd.destroyAds();
        super.onDestroy();
    }

    /**
     * JS 调用：position 是要展示的广告类型，data 里的 user_id / order_no 用于之后的广告请求
     */
    public static void SetSeconid(final String position, String cplx, String data) {
        // Everything JS sends is logged under the WX_CALLBACK tag.
        Log.i(TAG, "SetSeconid position：" + position + " cplx：" + cplx + " data：" + data);
        try {
            // null data throws NullPointerException and text that is not JSON throws
            // JSONException. Both are caught, so the ad below is still shown.
            JSONObject json = new JSONObject(data);
            // optString gives "" for a missing key, so {} or an empty user_id keeps the stored
            // value.
            if (!TextUtils.isEmpty(json.optString("user_id"))) {
                AdConfig.setUserId(json.optString("user_id"));
            }
            if (!TextUtils.isEmpty(json.optString("order_no"))) {
                AdConfig.setOrderNo(json.optString("order_no"));
            }
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "SetSeconid data is not JSON：" + data);
        }
        final AppActivity activity = AppActivityThis;
        // The ad calls touch views, so they are posted to the UI thread.
        activity.runOnUiThread(() -> {
            // The positions match the SDK ad types: 1 reward, 4 interstitial, 7 banner, 5 native,
            // 2 splash. Any other value does nothing.
            switch (position) {
                case "1":
                    RewardAd.showRewardAd();
                    break;
                case "4":
                    InterstitialAd.showInterstitial();
                    break;
                case "7":
                    BannerAd.loadBanner(activity, activity.bannerContainer);
                    break;
                case "5":
                    NativeAd.loadNativeAd(activity, activity.nativeContainer);
                    break;
                case "2":
                    SplashAd.loadSplashAd(activity, activity.splashContainer);
                    break;
            }
        });
    }

    /**
     * Builds "window.<function>(<args>)" and runs it on the GL thread, where the JS engine runs.
     * For example, callJsFunction("abc") runs window.callJsFunction("abc").
     */
    private static void callJs(final String function, final String args) {
        AppActivityThis.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window." + function + "(" + args + ")"));
    }

    //微信登录 code
    public static void callJsFunction(String code) {
        // JSONObject.quote escapes quotes and backslashes, so the code always arrives as one JS
        // string literal.
        callJs("callJsFunction", JSONObject.quote(code));
    }

    //微信分享结果
    public static void callJsShareFunction(String result) {
        callJs("callJsShareFunction", JSONObject.quote(result));
    }

    //banner 是否展示
    public static void feedLoadStatus(String status) {
        callJs("feedLoadStatus", JSONObject.quote(status));
    }

    //插屏关闭
    public static void loadFullScreenAd(String status) {
        callJs("loadFullScreenAd", JSONObject.quote(status));
    }

    //激励视频加载成功
    public static void rewardLoadSuccess(String sdkName) {
        callJs("rewardLoadSuccess", JSONObject.quote(sdkName));
    }

    public static void callJsRewardInit() {
        // With empty args, the script run is window.callJsRewardInit().
        callJs("callJsRewardInit", "");
    }

    public static void callJsVideoLoadFail(String status) {
        callJs("callJsVideoLoadFail", JSONObject.quote(status));
    }

    //激励视频关闭：是否发放奖励
    public static void callJsRewardFunction(String rewardFlag) {
        callJs("callJsRewardFunction", JSONObject.quote(rewardFlag));
    }

    //激励视频的奖励信息
    public static void callJsEcpmFunction(JsonData params) {
        // The text from params.toString() goes in unquoted, so JS reads it as an expression; JSON
        // object text becomes an object literal.
        callJs("callJsEcpmFunction", params.toString());
    }
}
