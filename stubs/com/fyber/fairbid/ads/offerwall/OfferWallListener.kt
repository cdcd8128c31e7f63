// Stand-in for the FairBid SDK's offer-wall listener and error types.
package com.fyber.fairbid.ads.offerwall

interface OfferWallListener {
    fun onShow(placementId: String?)
    fun onClose(placementId: String?)
    fun onShowError(placementId: String?, error: OfferWallError)
}

enum class OfferWallError { CONNECTION_ERROR, DEVICE_NOT_SUPPORTED }
