/*
 * One listener object for FairBid banners whose callbacks only write to the log. Its two fields
 * are plain mutable state, and these callbacks never change them.
 */
package banner

import android.util.Log
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerOptions

/**
 * The banner listener; it keeps the options that Banner set up for BannerApply.
 */
object FairBidBannerListener : BannerListener {
    /**
     * Null until it is assigned; nothing in this listener sets it.
     */
    var bannerOptions: BannerOptions? = null
    var isShowing = false

    override fun onLoad(placementId: String) {
        Log.i("Android FairBid Banner", "Banner onLoad for id: $placementId")
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        Log.i("Android FairBid Banner", "Banner onShow for id: $placementId")
    }
}
