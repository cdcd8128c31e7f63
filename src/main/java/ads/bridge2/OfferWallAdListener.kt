package ads.bridge2

import channel.ChannelResults
import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.fyber.fairbid.ads.offerwall.OfferWallListener
import io.flutter.plugin.common.MethodChannel

/**
 * result is non-null, so every close or show error always answers the caller.
 */
class OfferWallAdListener(val result: MethodChannel.Result) : OfferWallListener {

    override fun onShow(placementId: String?) {
        // Called when the ad unit was shown
        // Your app can safely pause audio/video playback or resume a game now
        OfferWallSession.started = true
    }

    override fun onClose(placementId: String?) {
        // Called when the ad unit was dismissed
        // Your app can resume audio/video or a game now
        // if the user had opted in for an incentivized ad unit, you can now reward him/her

        ChannelResults.sendStatus(result, "didComplete")
    }

    override fun onShowError(placementId: String?, error: OfferWallError) {
        // Called when the ad unit was not able to be shown

        ChannelResults.sendError("fail", error.name, result)
    }
}
