// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): what a reward video ad reports.
package com.velrilio.sdk.reward;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public interface WMRewardAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(WindMillError error, String placementId);

    void onVideoAdPlayStart(AdInfo adInfo);

    void onVideoAdClicked(AdInfo adInfo);

    void onVideoAdClosed(AdInfo adInfo);

    void onVideoAdPlayEnd(AdInfo adInfo);

    void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo);

    void onVideoAdPlayError(WindMillError error, String placementId);
}
