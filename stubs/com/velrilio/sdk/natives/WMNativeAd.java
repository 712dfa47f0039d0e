// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): loads the requested number of
// native ads: express ads when the request gives a positive ad_key_width and ad_key_height,
// else self-render ads.
package com.velrilio.sdk.natives;

import android.app.Activity;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.StandInAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WMNativeAd {
    private final Activity activity;
    private final WMNativeAdRequest request;
    private List<WMNativeAdData> adDataList;

    public interface NativeAdLoadListener {
        void onFeedAdLoad(String placementId);

        void onError(WindMillError error, String placementId);
    }

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void loadAd(final NativeAdLoadListener listener) {
        StandInAds.load(request, () -> {
            Map<String, Object> options = request.getOptions();
            boolean express = isPositive(options.get("ad_key_width")) && isPositive(options.get("ad_key_height"));
            adDataList = new ArrayList<>();
            for (int i = 0; i < request.getAdCount(); i++) {
                adDataList.add(new WMNativeAdData(activity, request, express));
            }
            listener.onFeedAdLoad(request.getPlacementId());
        }, () -> listener.onError(WindMillError.ERROR_PLACEMENT_ID_EMPTY, request.getPlacementId()));
    }

    private static boolean isPositive(Object size) {
        return size instanceof Number && ((Number) size).intValue() > 0;
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return adDataList;
    }

    public void destroy() {
        adDataList = null;
    }
}
