// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): a request for an ad of SDK ad type 1.
package com.velrilio.sdk.reward;

import com.velrilio.sdk.WindMillAdRequest;

import java.util.Map;

public class WMRewardAdRequest extends WindMillAdRequest {

    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, 1, userId, options);
    }
}
