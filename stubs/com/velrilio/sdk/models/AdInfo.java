// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): what a shown ad tells of itself.
package com.velrilio.sdk.models;

import com.velrilio.sdk.WindMillAdRequest;

public class AdInfo {
    public static final String NETWORK_NAME = "stand-in";
    private final WindMillAdRequest request;

    public AdInfo(WindMillAdRequest request) {
        this.request = request;
    }

    // the stand-in serves no paid ads
    public String geteCPM() {
        return "0";
    }

    public String getNetworkName() {
        return NETWORK_NAME;
    }

    public int getAdType() {
        return request.getAdType();
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + request.getPlacementId() + ", adType=" + getAdType() + ", network=" + NETWORK_NAME + "}";
    }
}
