// Stand-in for the FairBid SDK's rewarded listener type.
package com.fyber.fairbid.ads.rewarded

import com.fyber.fairbid.ads.FullscreenListener

interface RewardedListener : FullscreenListener {
    fun onCompletion(placementId: String, completed: Boolean)
}
