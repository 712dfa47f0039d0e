// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): what a splash ad reports.
package com.velrilio.sdk.splash;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public interface WMSplashAdListener {
    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(WindMillError error, String placementId);

    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashAdClicked(AdInfo adInfo);

    void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd splashEyeAd);
}
