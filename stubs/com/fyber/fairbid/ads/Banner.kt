// Stand-in for the FairBid SDK's banners: show puts a plain grey placeholder view into the
// options' container and reports load and show; hide and destroy take it away again.
package com.fyber.fairbid.ads

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerOptions

object Banner {
    private var listener: BannerListener? = null
    private val shown = mutableMapOf<String, Pair<BannerOptions, View>>()

    @JvmStatic fun setBannerListener(listener: BannerListener) {
        this.listener = listener
    }

    @JvmStatic fun show(placementId: String, options: BannerOptions?, activity: Activity) {
        val container = options?.container ?: return
        val placeholder = View(activity).apply { setBackgroundColor(Color.GRAY) }
        container.addView(placeholder)
        shown[placementId]?.let { (old, view) -> old.container?.removeView(view) }
        shown[placementId] = options to placeholder
        // Load and show are reported at once, within the call, whereas FairBid reports them after
        // an ad is fetched.
        listener?.onLoad(placementId)
        listener?.onShow(placementId, object : ImpressionData {})
    }

    @JvmStatic fun hide(placementId: String) {
        shown[placementId]?.second?.visibility = View.GONE
    }

    @JvmStatic fun destroy(placementId: String) {
        shown.remove(placementId)?.let { (options, view) -> options.container?.removeView(view) }
    }
}
