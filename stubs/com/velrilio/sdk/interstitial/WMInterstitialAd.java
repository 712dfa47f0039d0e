// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): an interstitial that, shown when
// ready, plays and closes.
package com.velrilio.sdk.interstitial;

import android.app.Activity;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.StandInAds;
import com.velrilio.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.load(request, () -> {
            ready = true;
            listener.onInterstitialAdLoadSuccess(request.getPlacementId());
        }, () -> listener.onInterstitialAdLoadError(WindMillError.ERROR_PLACEMENT_ID_EMPTY, request.getPlacementId()));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This stub ignores the activity and options and draws nothing; one main-looper turn later it
     * reports start, end and close at once, while the SDK keeps its ad on screen until closed.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        StandInAds.post(() -> {
            AdInfo adInfo = StandInAds.countShow(request);
            listener.onInterstitialAdPlayStart(adInfo);
            listener.onInterstitialAdPlayEnd(adInfo);
            listener.onInterstitialAdClosed(adInfo);
        }, 0);
    }
}
