// Stand-in for the FairBid SDK's rewarded placements (see FullscreenAds); completed is set only by tests.
package com.fyber.fairbid.ads

import com.fyber.fairbid.ads.rewarded.RewardedListener

object Rewarded : FullscreenAds<RewardedListener>() {
    var completed = true

    @JvmStatic fun setRewardedListener(listener: RewardedListener) {
        this.listener = listener
    }

    override fun completed(listener: RewardedListener, placementId: String) =
        listener.onCompletion(placementId, completed)
}
