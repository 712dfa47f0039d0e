package com.velrilio.sdk.adapter;

import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.strategy.AdStrategy;

/**
 * Builds a tracking point for a request (and the strategy it concerns, if any), lets the caller add
 * its extras and writes the point to the SDK log.
 */
public class PointReporter {

    public interface PointExtraCallback {
        void onAddExtra(Object point);
    }

    public static void reportPoint(String category, WindMillAdRequest adRequest, AdStrategy strategy, PointExtraCallback callback) {
        PointEntityWind point = new PointEntityWind(category, adRequest, strategy);
        if (callback != null) {
            callback.onAddExtra(point);
        }
        WMLogUtil.i(WMLogUtil.TAG, "point " + point);
    }
}
