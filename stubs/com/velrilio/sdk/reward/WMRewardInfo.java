// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): the reward a watched video gives,
// with a fresh transaction id.
package com.velrilio.sdk.reward;

import java.util.UUID;

public class WMRewardInfo {
    private final boolean isReward;
    private final String transId = UUID.randomUUID().toString();

    public WMRewardInfo(boolean isReward) {
        this.isReward = isReward;
    }

    public boolean isReward() {
        return isReward;
    }

    public String getTrans_id() {
        return transId;
    }
}
