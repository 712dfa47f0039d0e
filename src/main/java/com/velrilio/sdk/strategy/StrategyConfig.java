package com.velrilio.sdk.strategy;

/**
 * Where strategies are fetched from and how long a placement waits between two fetches; the app
 * sets both from its settings at start.
 */
public class StrategyConfig {
    private static final StrategyConfig instance = new StrategyConfig();
    private String strategyUrl;
    private long loadInterval;

    public static StrategyConfig getInstance() {
        return instance;
    }

    public String getStrategyUrl() {
        return strategyUrl;
    }

    public void setStrategyUrl(String strategyUrl) {
        this.strategyUrl = strategyUrl;
    }

    public long getLoadInterval() {
        return loadInterval;
    }

    public void setLoadInterval(long loadInterval) {
        this.loadInterval = loadInterval;
    }
}
