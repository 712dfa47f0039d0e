/*
 * Builds one tracking record from a category, the ad request and the strategy, either of which may
 * be null. Options can be attached afterwards, for example from PointReporter's extra callback.
 * toString gives the record's log form.
 */
package com.velrilio.sdk.point;

import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.strategy.AdStrategy;

import java.util.Map;

public class PointEntityWind {
    private final String category;
    /**
     * Without a request, these stay at their defaults: null ids and adType 0.
     */
    private String placementId;
    private int adType;
    private String loadId;
    private String channelName;
    private Map<String, String> options;

    public PointEntityWind(String category, WindMillAdRequest adRequest, AdStrategy strategy) {
        this.category = category;
        if (adRequest != null) {
            placementId = adRequest.getPlacementId();
            adType = adRequest.getAdType();
            loadId = adRequest.getLoadId();
        }
        if (strategy != null) {
            channelName = strategy.getChannelName();
        }
    }

    /**
     * Replaces any options set earlier. It is not called by the constructor.
     */
    public void setOptions(Map<String, String> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        // For example {category=load, placement_id=p1, ad_type=7, load_id=…, channel=null,
        // options=null} when there is no strategy and no options.
        return "{category=" + category + ", placement_id=" + placementId + ", ad_type=" + adType
                + ", load_id=" + loadId + ", channel=" + channelName + ", options=" + options + "}";
    }
}
