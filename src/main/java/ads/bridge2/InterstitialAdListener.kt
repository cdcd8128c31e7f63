package ads.bridge2

import android.util.Log
import channel.ChannelResults
import com.velsalor.MainActivity
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import io.flutter.plugin.common.MethodChannel

class InterstitialAdListener(
    val result: MethodChannel.Result?,
    val showOnAvailable: Boolean,
    val activity: MainActivity,
) : InterstitialListener {
    /**
     * With showOnAvailable, the available ad is shown and replaced by a listener with
     * showOnAvailable false, so later onAvailable calls only log. Auto-requesting is turned off
     * and one new request is made.
     */
    override fun onAvailable(placementId: String) {
        Log.i("Android FairBid Ads", "Interstitial onAvailable for id: $placementId")
        // Called when a new ad is available and the ad can be shown
        if (showOnAvailable && Interstitial.isAvailable(placementId)) {
            Interstitial.show(placementId, activity)
            Interstitial.setInterstitialListener(InterstitialAdListener(result, false, activity))
            Interstitial.disableAutoRequesting(placementId)
            Interstitial.request(placementId)
        }
    }

    override fun onClick(placementId: String) {
        Log.i("Android FairBid Ads", "Interstitial onClick for id: $placementId")
        // Called when the end-user clicks on the ad
    }

    /**
     * When result is null, hide, show failure and unavailability are only logged.
     */
    override fun onHide(placementId: String) {
        Log.i("Android FairBid Ads", "Interstitial onHide for id: $placementId")
        // Called when the ad was hidden or dismissed
        result?.let { ChannelResults.sendStatus(it, "didComplete") }
    }

    override fun onRequestStart(placementId: String, requestId: String) {
        Log.i("Android FairBid Ads", "Interstitial onRequestStart for id: $placementId")
        // Called when a new ad has started to be requested by the ad manager.
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        Log.i("Android FairBid Ads", "Interstitial onShow for id: $placementId")
        // Called when the ad was shown
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        Log.i("Android FairBid Ads", "Interstitial onShowFailure for id: $placementId")
        // A failed show is sent to the caller as an error, while a rewarded failure is sent as a
        // status.
        result?.let { ChannelResults.sendError("fail", "", it) }
    }

    override fun onUnavailable(placementId: String) {
        Log.i("Android FairBid Ads", "Interstitial onUnavailable for id: $placementId")
        // The request made after the show only logs: its caller is answered by the shown ad.
        if (showOnAvailable) result?.let { ChannelResults.sendError("unavailable", "", it) }
    }
}
