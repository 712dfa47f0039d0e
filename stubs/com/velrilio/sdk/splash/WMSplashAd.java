// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): a splash whose load also fetches
// the placement's waterfall strategy; shown, it fills the container (a dark screen labelled
// "Splash ad") and closes after a short countdown.
package com.velrilio.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.StandInAds;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.strategy.WaterfallLoader;

public class WMSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        WaterfallLoader.getInstance().loadWaterfall(request);
        StandInAds.load(request, () -> listener.onSplashAdSuccessLoad(request.getPlacementId()),
                () -> listener.onSplashAdFailToLoad(WindMillError.ERROR_PLACEMENT_ID_EMPTY, request.getPlacementId()));
    }

    public void showAd(final ViewGroup container) {
        final TextView adView = new TextView(activity);
        adView.setText("Splash ad");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(38, 50, 56));
        adView.setGravity(Gravity.CENTER);
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final AdInfo adInfo = StandInAds.countShow(request);
        listener.onSplashAdSuccessPresent(adInfo);
        StandInAds.post(() -> {
            if (!request.isDisableAutoHideAd()) {
                container.removeView(adView);
            }
            listener.onSplashClosed(adInfo, null);
        }, COUNTDOWN_MILLIS);
    }
}
