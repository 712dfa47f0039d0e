/*
 * Keeps the latest strategy answer for each placement in memory, and updates the client state that
 * StrategyStore reports back to the server. The methods lock on the same instance; cacheSign calls
 * cacheResponse while holding that lock, which Java allows because the lock is re-entrant.
 */
package com.velrilio.sdk.strategy;

import com.velrilio.sdk.models.WaterfallResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The last strategy answer per placement, held under "value".
 */
public class StrategyCache {
    private static final StrategyCache instance = new StrategyCache();
    /**
     * Maps placement id to an entry map whose single key "value" holds the WaterfallResponse.
     */
    private final Map<String, Map<String, Object>> responses = new HashMap<>();

    public static StrategyCache getInstance() {
        return instance;
    }

    public synchronized Map<String, Object> getCachedResponse(String placementId) {
        return responses.get(placementId);
    }

    /**
     * Replaces the placement's earlier entry. The strategy id is recorded only when there is a
     * waterfall, so an answer without one leaves the last id in place.
     */
    public synchronized void cacheResponse(WaterfallResponse response, String placementId) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("value", response);
        responses.put(placementId, entry);
        // Set on any cached answer, including one without a waterfall.
        StrategyStore.strategyInit = true;
        if (response.waterfall != null) {
            StrategyStore.lastStrategyIds.put(placementId, response.waterfall.strategy_id);
        }
    }

    /**
     * The server kept the strategy the client holds: only its sign is renewed.
     */
    public synchronized void cacheSign(String sign, String placementId) {
        Map<String, Object> entry = responses.get(placementId);
        WaterfallResponse old = entry == null ? null : (WaterfallResponse) entry.get("value");
        // For example, an old answer {code 0, waterfall W, sign s1} becomes {0, W, s2}. With no
        // old answer, it becomes code 0 with no waterfall and sign s2.
        cacheResponse(old == null ? new WaterfallResponse(0, null, sign, null, null)
                : new WaterfallResponse(old.code, old.waterfall, sign, old.error_message, old.uid), placementId);
    }
}
