// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): what a banner ad reports.
package com.velrilio.sdk.banner;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public interface WMBannerAdListener {
    void onAdLoadSuccess(String placementId);

    void onAdLoadError(WindMillError error, String placementId);

    void onAdAutoRefreshed(AdInfo adInfo);

    void onAdAutoRefreshFail(WindMillError error, String placementId);

    void onAdClicked(AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);

    void onAdShown(AdInfo adInfo);
}
