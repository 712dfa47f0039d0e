/*
 * Names the SDK's error cases, each with a numeric code and a message. The codes group by their
 * hundreds: 6001xx for the placement id, 6002xx for network and strategy requests, and 6003xx for
 * loads dropped by the waterfall filters.
 */
package com.velrilio.sdk;

public enum WindMillError {
    ERROR_PLACEMENT_ID_EMPTY(600101, "placement id is empty"),
    ERROR_NETWORK(600200, "network error"),
    ERROR_STRATEGY_REQUEST(600201, "strategy request error"),
    ERROR_AD_LOAD_NETWORK_FILTER(600301, "ad load filtered by channel"),
    ERROR_AD_LOAD_NETWORK_PRICE_FILTER(600302, "ad load filtered by price"),
    ERROR_AD_LOAD_NETWORK_SOURCE_FILTER(600303, "ad load filtered by source"),
    ERROR_AD_LOAD_NETWORK_BIDDING_FILTER(600304, "ad load filtered by bidding type");

    private final int errorCode;
    private final String message;

    WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * A numeric code for reporting, for example 600302 for the price filter.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
