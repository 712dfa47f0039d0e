// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): a request for an ad of SDK ad type 4.
package com.velrilio.sdk.interstitial;

import com.velrilio.sdk.WindMillAdRequest;

import java.util.Map;

public class WMInterstitialAdRequest extends WindMillAdRequest {

    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, 4, userId, options);
    }
}
