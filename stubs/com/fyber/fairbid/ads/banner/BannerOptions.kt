// Stand-in for the FairBid SDK's banner options and banner listener type.
package com.fyber.fairbid.ads.banner

import android.view.ViewGroup
import com.fyber.fairbid.ads.ImpressionData

class BannerOptions {
    var container: ViewGroup? = null
        private set

    fun placeInContainer(container: ViewGroup) = apply { this.container = container }
}

interface BannerListener {
    fun onLoad(placementId: String)
    fun onShow(placementId: String, impressionData: ImpressionData)
}
