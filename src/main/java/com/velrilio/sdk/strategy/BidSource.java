package com.velrilio.sdk.strategy;

/**
 * Where a winning bid came from: a client-side bid, a server-side bid, or the plain waterfall.
 */
public enum BidSource {
    C2S, S2S, NORMAL
}
