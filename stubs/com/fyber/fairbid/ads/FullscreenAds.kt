// Stand-in for the FairBid SDK's full-screen placements (interstitial and rewarded): a request
// makes the placement available, a show reports show, then completion (rewarded) and hide. The
// failures are reachable only through unavailable and showFails, which only tests set.
package com.fyber.fairbid.ads

import android.app.Activity

interface ImpressionData

interface FullscreenListener {
    fun onAvailable(placementId: String)
    fun onClick(placementId: String)
    fun onHide(placementId: String)
    fun onRequestStart(placementId: String, requestId: String)
    fun onShow(placementId: String, impressionData: ImpressionData)
    fun onShowFailure(placementId: String, impressionData: ImpressionData)
    fun onUnavailable(placementId: String)
}

abstract class FullscreenAds<L : FullscreenListener> {
    protected var listener: L? = null
    private val available = mutableSetOf<String>()
    private var requests = 0
    val requested = mutableListOf<String>()
    var unavailable = false
    var showFails = false

    /**
     * Does nothing here; in FairBid it stops the automatic new request after a show.
     */
    fun disableAutoRequesting(placementId: String) = Unit

    fun isAvailable(placementId: String) = placementId in available

    /**
     * Answers synchronously within the call, whereas FairBid answers only after a fetch over the
     * network.
     */
    fun request(placementId: String) {
        requested += placementId
        val current = listener ?: return
        current.onRequestStart(placementId, "request-${++requests}")
        if (unavailable) {
            current.onUnavailable(placementId)
        } else {
            available += placementId
            current.onAvailable(placementId)
        }
    }

    fun show(placementId: String, activity: Activity) {
        val current = listener ?: return
        val impression = object : ImpressionData {}
        if (showFails || !available.remove(placementId)) {
            current.onShowFailure(placementId, impression)
            return
        }
        current.onShow(placementId, impression)
        completed(current, placementId)
        current.onHide(placementId)
    }

    protected open fun completed(listener: L, placementId: String) = Unit
}
