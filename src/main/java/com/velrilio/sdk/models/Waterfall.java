package com.velrilio.sdk.models;

import com.czhj.sdk.common.models.Message;

/**
 * The strategy the server gives a placement, known by its strategy id.
 */
public class Waterfall extends Message {
    public final String placement_id;
    public final String strategy_id;

    public Waterfall(String placement_id, String strategy_id) {
        this.placement_id = placement_id;
        this.strategy_id = strategy_id;
    }
}
