// Stand-in for the FairBid SDK's interstitial placements (see FullscreenAds).
package com.fyber.fairbid.ads

import com.fyber.fairbid.ads.interstitial.InterstitialListener

object Interstitial : FullscreenAds<InterstitialListener>() {
    @JvmStatic fun setInterstitialListener(listener: InterstitialListener) {
        this.listener = listener
    }
}
