/*
 * Holds a placement's winning bid: its eCPM, bid id and source. It can be rebuilt from the map
 * form that toString prints.
 */
package com.velrilio.sdk.models;

import com.velrilio.sdk.strategy.BidSource;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A placement's last winning bid; stored as its map's "{ecpm=.., bid_id=.., source=..}" form.
 */
public class BidInfo {
    private int eCpm;
    private String bidId;
    private BidSource bidSource;

    public BidInfo(int eCpm, String bidId, BidSource bidSource) {
        update(eCpm, bidId, bidSource);
    }

    public BidInfo(Map<String, String> stored) {
        // Throws NumberFormatException if ecpm is missing or not an integer, and
        // IllegalArgumentException if source is not C2S, S2S or NORMAL. For example {ecpm=120,
        // bid_id=b1, source=C2S} gives eCpm 120.
        this(Integer.parseInt(stored.get("ecpm")), stored.get("bid_id"), BidSource.valueOf(stored.get("source")));
    }

    public void update(int eCpm, String bidId, BidSource bidSource) {
        this.eCpm = eCpm;
        this.bidId = bidId;
        this.bidSource = bidSource;
    }

    @Override
    public String toString() {
        // A LinkedHashMap keeps the keys in insertion order, so the output is always {ecpm=..,
        // bid_id=.., source=..}.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("ecpm", String.valueOf(eCpm));
        map.put("bid_id", bidId);
        // Needs a non-null source, because name() is called on it.
        map.put("source", bidSource.name());
        return map.toString();
    }
}
