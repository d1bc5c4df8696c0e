// Stand-in for the velrilio ad SDK's reward info (not served by any registry): whether the reward was earned.
package com.velrilio.sdk.reward;

public class WMRewardInfo {

    private final boolean reward;

    public WMRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
