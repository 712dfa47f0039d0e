// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): a request for a splash ad (SDK
// ad type 2).
package com.velrilio.sdk.splash;

import com.velrilio.sdk.WindMillAdRequest;

import java.util.Map;

public class WMSplashAdRequest extends WindMillAdRequest {
    private boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, 2, userId, options);
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }
}
