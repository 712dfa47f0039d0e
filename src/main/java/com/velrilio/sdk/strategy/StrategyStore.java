package com.velrilio.sdk.strategy;

import java.util.HashMap;
import java.util.Map;

/**
 * What the client tells the strategy server it already holds: whether any strategy was received
 * since start, and the last strategy id per placement.
 */
public class StrategyStore {
    public static boolean strategyInit = false;
    public static final Map<String, String> lastStrategyIds = new HashMap<>();
}
