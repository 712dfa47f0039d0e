// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): a request for adCount native ads
// (SDK ad type 5).
package com.velrilio.sdk.natives;

import com.velrilio.sdk.WindMillAdRequest;

import java.util.Map;

public class WMNativeAdRequest extends WindMillAdRequest {
    private final int adCount;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        super(placementId, 5, userId, options);
        this.adCount = adCount;
    }

    public int getAdCount() {
        return adCount;
    }
}
