/*
 * Carries the fields of one strategy request to the server. A Builder gathers them and build turns
 * them into an immutable request. encode returns the UTF-8 bytes of the request's toString text.
 */
package com.velrilio.sdk.models;

import com.czhj.sdk.common.models.BidRequest;
import com.czhj.sdk.common.models.Message;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A strategy request: the bid request, the sign of the strategy held, the request type, the slot
 * group and today's show count of the ad type.
 */
public class StrategyRequest extends Message {
    /**
     * Any field left unset on the Builder stays null here. That is also why the integer fields are
     * boxed Integer.
     */
    public final BidRequest bidRequest;
    public final String sign;
    public final Integer request_type;
    public final Map<String, String> slot_group;
    public final Integer request_n;

    /**
     * Package-private: outside this package a request can only be made through Builder.build.
     */
    StrategyRequest(Builder builder) {
        bidRequest = builder.bidRequest;
        sign = builder.sign;
        request_type = builder.request_type;
        // This stores the builder's map object itself, so later changes to that map show in the
        // request.
        slot_group = builder.slot_group;
        request_n = builder.request_n;
    }

    /**
     * The bytes come from toString as inherited from Message, encoded as UTF-8.
     */
    public byte[] encode() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    public static class Builder {
        private BidRequest bidRequest;
        private String sign;
        private Integer request_type;
        private Map<String, String> slot_group;
        private Integer request_n;

        public Builder bidRequest(BidRequest bidRequest) {
            this.bidRequest = bidRequest;
            return this;
        }

        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder request_type(int request_type) {
            this.request_type = request_type;
            return this;
        }

        public Builder slot_group(Map<String, String> slot_group) {
            this.slot_group = slot_group;
            return this;
        }

        public Builder request_n(int request_n) {
            this.request_n = request_n;
            return this;
        }

        /**
         * No field is checked, and each call returns a new request built from the builder's
         * current values.
         */
        public StrategyRequest build() {
            return new StrategyRequest(this);
        }
    }
}
