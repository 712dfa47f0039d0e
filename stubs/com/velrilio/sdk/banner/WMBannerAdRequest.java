// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): a request for an ad of SDK ad type 7.
package com.velrilio.sdk.banner;

import com.velrilio.sdk.WindMillAdRequest;

import java.util.Map;

public class WMBannerAdRequest extends WindMillAdRequest {

    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, 7, userId, options);
    }
}
