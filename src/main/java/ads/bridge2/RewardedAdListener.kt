/*
 * Passes FairBid rewarded-ad callbacks on to an optional Flutter method-channel result. A listener
 * built with showOnAvailable shows the ad on its first usable onAvailable. It then installs a copy
 * holding the same result with the flag off, turns off auto-requesting and requests the next ad.
 * onCompletion and onShowFailure answer the result. A null result makes every callback only log.
 */
package ads.bridge2

import android.util.Log
import channel.ChannelResults
import com.velsalor.MainActivity
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.rewarded.RewardedListener
import io.flutter.plugin.common.MethodChannel

class RewardedAdListener(
    val result: MethodChannel.Result?,
    val showOnAvailable: Boolean,
    val activity: MainActivity
    ) : RewardedListener {
    override fun onAvailable(placementId: String) {
        Log.i("Android FairBid Ads", "Rewarded onAvailable for id: $placementId")
        if (showOnAvailable && Rewarded.isAvailable(placementId)) {
            Rewarded.show(placementId, activity)
            // Installing the flag-off copy before requesting again keeps that request's
            // onAvailable from showing a second ad while the shown ad still reports to the same
            // result.
            Rewarded.setRewardedListener(RewardedAdListener(result, false, activity))
            Rewarded.disableAutoRequesting(placementId)
            Rewarded.request(placementId)
        }
    }

    override fun onClick(placementId: String) {
        Log.i("Android FairBid Ads", "Rewarded onClick for id: $placementId")
    }

    override fun onCompletion(placementId: String, completed: Boolean) {
        Log.i("Android FairBid Ads", "Rewarded onCompletion for id: $placementId")
        // A false completed flag is sent as the status "fail" through sendStatus, not as an error.
        if (completed) result?.let { ChannelResults.sendStatus(it, "didComplete") } else result?.let { ChannelResults.sendStatus(it, "fail") }
    }

    override fun onHide(placementId: String) {
        Log.i("Android FairBid Ads", "Rewarded onHide for id: $placementId")
    }

    override fun onRequestStart(placementId: String, requestId: String) {
        Log.i("Android FairBid Ads", "Rewarded onRequestStart for id: $placementId")
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        Log.i("Android FairBid Ads", "Rewarded onShow for id: $placementId")
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        Log.i("Android FairBid Ads", "Rewarded onShowFailure for id: $placementId")
        // A failed show is also reported with sendStatus as "fail", so the caller gets the same
        // answer as for an unfinished ad.
        result?.let { ChannelResults.sendStatus(it, "fail") }
    }

    override fun onUnavailable(placementId: String) {
        Log.i("Android FairBid Ads", "Rewarded onUnavailable for id: $placementId")
        // The request made after the show only logs: its caller is answered by the shown ad.
        if (showOnAvailable) result?.let { ChannelResults.sendError("unavailable", "", it) }
    }
}
