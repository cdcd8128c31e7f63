// Stand-in for the FairBid SDK's interstitial listener type.
package com.fyber.fairbid.ads.interstitial

import com.fyber.fairbid.ads.FullscreenListener

interface InterstitialListener : FullscreenListener
