// Stand-in for the GroMore (bytedance msdk) reward item (not served by any registry): type only.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
