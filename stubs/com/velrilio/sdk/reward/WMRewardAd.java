// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): a reward video that, shown when
// ready, plays, rewards and closes.
package com.velrilio.sdk.reward;

import android.app.Activity;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.StandInAds;
import com.velrilio.sdk.models.AdInfo;

import java.util.HashMap;

public class WMRewardAd {
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.load(request, () -> {
            ready = true;
            listener.onVideoAdLoadSuccess(request.getPlacementId());
        }, () -> listener.onVideoAdLoadError(WindMillError.ERROR_PLACEMENT_ID_EMPTY, request.getPlacementId()));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This stub ignores the activity and options and plays nothing; one main-looper turn later it
     * reports start, end, a granted reward and close at once, while the SDK rewards after
     * playback.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        StandInAds.post(() -> {
            AdInfo adInfo = StandInAds.countShow(request);
            listener.onVideoAdPlayStart(adInfo);
            listener.onVideoAdPlayEnd(adInfo);
            listener.onVideoRewarded(adInfo, new WMRewardInfo(true));
            listener.onVideoAdClosed(adInfo);
        }, 0);
    }
}
