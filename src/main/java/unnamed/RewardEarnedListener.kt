/*
 * Marks the rewarded item as earned once the ads SDK reports the reward; the reward's type and
 * amount are ignored.
 */
package unnamed

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.melvonix.amany.model.ads.ConsumableRewarded

class RewardEarnedListener(private val consumable: ConsumableRewarded) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        consumable.rewardEarned = true
    }
}
