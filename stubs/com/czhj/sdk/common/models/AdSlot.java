// Part of the stand-in for the ad SDK maker's common library (com.czhj): one ad slot of a bid request.
package com.czhj.sdk.common.models;

import java.util.ArrayList;
import java.util.List;

public class AdSlot extends Message {
    public final String adslot_id;
    public final List<Integer> adslot_type;

    AdSlot(Builder builder) {
        adslot_id = builder.adslot_id;
        adslot_type = new ArrayList<>(builder.adslot_type);
    }

    public static class Builder {
        public String adslot_id;
        public List<Integer> adslot_type = new ArrayList<>();

        public Builder adslot_id(String adslot_id) {
            this.adslot_id = adslot_id;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
