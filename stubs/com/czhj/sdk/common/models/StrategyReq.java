// Part of the stand-in for the ad SDK maker's common library (com.czhj): the strategy part of a bid request.
package com.czhj.sdk.common.models;

public class StrategyReq extends Message {
    public final Boolean strategy_init;
    public final String last_strategy_id;

    StrategyReq(Builder builder) {
        strategy_init = builder.strategy_init;
        last_strategy_id = builder.last_strategy_id;
    }

    public static class Builder {
        public Boolean strategy_init;
        public String last_strategy_id;

        public Builder strategy_init(boolean strategy_init) {
            this.strategy_init = strategy_init;
            return this;
        }

        public Builder last_strategy_id(String last_strategy_id) {
            this.last_strategy_id = last_strategy_id;
            return this;
        }

        public StrategyReq build() {
            return new StrategyReq(this);
        }
    }
}
