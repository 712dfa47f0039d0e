// Part of the stand-in for the ad SDK maker's common library (com.czhj): the bid request that a strategy
// request carries.
package com.czhj.sdk.common.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidRequest extends Message {
    public final App app;
    public final Device device;
    public final Network network;
    public final List<AdSlot> slots;
    public final Privacy privacy;
    public final User user;
    public final StrategyReq strategy_req;
    public final WXProgramReq wx_program_req;
    public final Map<String, String> ext_options;
    public final Map<String, String> options;
    public final Boolean disable_mediation;

    BidRequest(Builder builder) {
        app = builder.app;
        device = builder.device;
        network = builder.network;
        slots = new ArrayList<>(builder.slots);
        privacy = builder.privacy;
        user = builder.user;
        strategy_req = builder.strategy_req;
        wx_program_req = builder.wx_program_req;
        ext_options = new HashMap<>(builder.ext_options);
        options = builder.options;
        disable_mediation = builder.disable_mediation;
    }

    public static class Builder {
        public App app;
        public Device device;
        public Network network;
        public List<AdSlot> slots = new ArrayList<>();
        public Privacy privacy;
        public User user;
        public StrategyReq strategy_req;
        public WXProgramReq wx_program_req;
        public Map<String, String> ext_options = new HashMap<>();
        public Map<String, String> options;
        public Boolean disable_mediation;

        public Builder app(App app) {
            this.app = app;
            return this;
        }

        public Builder device(Device device) {
            this.device = device;
            return this;
        }

        public Builder network(Network network) {
            this.network = network;
            return this;
        }

        public Builder privacy(Privacy privacy) {
            this.privacy = privacy;
            return this;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
        }

        public Builder strategy_req(StrategyReq strategy_req) {
            this.strategy_req = strategy_req;
            return this;
        }

        public Builder wx_program_req(WXProgramReq wx_program_req) {
            this.wx_program_req = wx_program_req;
            return this;
        }

        public Builder options(Map<String, String> options) {
            this.options = options;
            return this;
        }

        public Builder disable_mediation(boolean disable_mediation) {
            this.disable_mediation = disable_mediation;
            return this;
        }

        public BidRequest build() {
            return new BidRequest(this);
        }
    }
}
