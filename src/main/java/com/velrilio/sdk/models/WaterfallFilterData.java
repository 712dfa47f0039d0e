package com.velrilio.sdk.models;

import java.util.Map;

/**
 * What a filter sees of one waterfall entry: its placement and its values by key (eCpm,
 * adnPlacementId, biddingType, channelId).
 */
public class WaterfallFilterData {
    private final String placementId;
    private final Map<String, Object> values;

    public WaterfallFilterData(String placementId, Map<String, Object> values) {
        this.placementId = placementId;
        this.values = values;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Object getWithKey(String key) {
        return values.get(key);
    }
}
