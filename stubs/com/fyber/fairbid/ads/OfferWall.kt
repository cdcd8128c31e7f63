// Stand-in for the FairBid SDK's offer wall: show reports show, then close, to the listener given
// at start; showError (set only by tests) makes a show report that error instead.
package com.fyber.fairbid.ads

import android.app.Activity
import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.fyber.fairbid.ads.offerwall.OfferWallListener

object OfferWall {
    var userId: String? = null
        private set
    var starts = 0
    var showError: OfferWallError? = null
    private var listener: OfferWallListener? = null

    @JvmStatic fun setUserId(userId: String) {
        this.userId = userId
    }

    @JvmStatic fun start(activity: Activity, appId: String, listener: OfferWallListener) {
        starts++
        this.listener = listener
    }

    @JvmStatic fun show(placementId: String? = null) {
        val current = listener ?: return
        val error = showError
        if (error != null) {
            current.onShowError(placementId, error)
        } else {
            current.onShow(placementId)
            // Close follows show at once, whereas FairBid reports it only when the user leaves the
            // wall.
            current.onClose(placementId)
        }
    }
}
