/*
 * Routes Flutter method-channel calls to the FairBid and Tapjoy ad SDKs. Each call is matched to
 * an AdsMethod entry, and its arguments must be a list whose first element is a String user id.
 * Some branches reply on the result at once. Others pass it to a listener or to the
 * TapjoyOfferWall object, which replies later. Banner stores the options that BannerApply later
 * reads from FairBidBannerListener, so Banner has to run first.
 */
package ads.bridge

import android.util.Log
import android.view.View

import banner.FairBidBannerListener

import channel.AdsMethod
import channel.ResultSender

import com.velsalor.MainActivity
import com.fyber.FairBid
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.user.UserInfo
import com.tapjoy.Tapjoy

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.Hashtable

import platform.bannerView

import ads.bridge2.InterstitialAdListener
import ads.bridge2.OfferWallAdListener
import ads.bridge2.OfferWallSession
import ads.bridge2.RewardedAdListener
import ads.bridge2.TapjoyConnectListener
import ads.bridge2.TapjoyOfferWall

class AdsBridgeHandler(private val context: MainActivity) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The method name is matched case-insensitively, and the first matching entry wins. A name
        // with no match is answered with notImplemented.
        val adsAction =
            AdsMethod.entries.firstOrNull { it.method.equals(call.method, ignoreCase=true) }

        if (adsAction == null) {
            result.notImplemented()
            return
        }

        // A null or non-list argument is rejected with a "fail" error before any SDK is touched.
        val argument = call.arguments as? List<*> ?: run {
            ResultSender.error("fail", "Arguments is null", result)
            return
        }

        // An empty list or a non-String first element leaves this null, so the call fails with
        // "userId is null".
        val userId = argument.firstOrNull() as? String ?: run {
            ResultSender.error("fail", "userId is null", result)
            return
        }

        when (adsAction) {
            // This branch shows nothing. It sets the user, builds options that place the banner in
            // bannerView.container, keeps them on the listener object and registers that listener.
            AdsMethod.Banner -> {
                UserInfo.setUserId(userId)

                val bannerOptions = BannerOptions().placeInContainer(bannerView.container)
                FairBidBannerListener.bannerOptions = bannerOptions
                Banner.setBannerListener(FairBidBannerListener)
                ResultSender.success(result, "didComplete")
            }

            AdsMethod.BannerApply -> {
                // BannerApply expects a Boolean at index 1, which decides whether the banner is
                // shown or removed.
                val showBanner = argument[1] as? Boolean ?: run {
                    ResultSender.error("fail", "show argument is null", result)
                    return
                }
                FairBidBannerListener.isShowing = showBanner

                // Showing uses the options saved by the Banner branch. Hiding both hides and
                // destroys the same placement id.
                if (FairBidBannerListener.isShowing) {
                    Log.i("Android FairBid Banner", "Banner apply on 2375429")
                    Banner.show("2375429", FairBidBannerListener.bannerOptions, context)
                    ResultSender.success(result, "didComplete")
                } else {
                    Log.i("Android FairBid Banner", "Banner destroy on 2375429")
                    Banner.hide("2375429")
                    Banner.destroy("2375429")
                    ResultSender.success(result, "didComplete")
                }
            }

            AdsMethod.InterstitialVideo -> {
                // Here the Boolean at index 1 picks the ad type: true requests an interstitial and
                // false requests a rewarded ad.
                val showInterstitial = argument[1] as? Boolean ?: run {
                    ResultSender.error("fail", "interstitial argument is null", result)
                    return
                }

                UserInfo.setUserId(userId)

                // In both cases auto-requesting is turned off and a single request is made. The
                // reply is left to the listener, which holds the result.
                if (showInterstitial) {
                    val interstitialAdListener =
                        InterstitialAdListener(result, true, activity = context)

                    Interstitial.setInterstitialListener(interstitialAdListener)
                    Interstitial.disableAutoRequesting("2375428")
                    Interstitial.request("2375428")
                } else {
                    val rewardedAdListener =
                        RewardedAdListener(result, true, activity = context)

                    Rewarded.setRewardedListener(rewardedAdListener)
                    Rewarded.disableAutoRequesting("2375427")
                    Rewarded.request("2375427")
                }
            }

            AdsMethod.Admin -> {
                FairBid.showTestSuite(context)
                ResultSender.success(result, "didComplete")
            }

            AdsMethod.TapOffer -> {
                // The result, the activity and the current system UI flags are stored on
                // TapjoyOfferWall before the window switches to immersive full screen.
                TapjoyOfferWall.result = result
                TapjoyOfferWall.activity = context
                TapjoyOfferWall.previousUiVisibility = context.window.decorView.systemUiVisibility

                context.window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )

                // If Tapjoy is connected and a placement is cached, that placement is shown and
                // then cleared so it is not shown twice. Otherwise a new placement request goes
                // through the shared placementListener.
                if (TapjoyOfferWall.connected) {
                    val tjPlacement = TapjoyOfferWall.placement
                    if (tjPlacement != null) {
                        tjPlacement.showContent()
                        TapjoyOfferWall.placement = null
                    } else {
                        Tapjoy.getPlacement("OFW", TapjoyOfferWall.placementListener).requestContent()
                    }
                } else {
                    // The user id is passed as a connect option. Content is requested right away
                    // only if isConnected is already true once connect returns.
                    val connectFlags = Hashtable<String, String>().apply {
                        this["TJC_OPTION_USER_ID"] = userId
                    }

                    Tapjoy.setDebugEnabled(false)

                    Tapjoy.connect(
                        context,
                        "YOUR_TAPJOY_SDK_KEY",
                        connectFlags,
                        TapjoyConnectListener()
                    )

                    if (Tapjoy.isConnected()) {
                        Tapjoy.getPlacement("OFW", TapjoyOfferWall.placementListener).requestContent()
                    }
                }
            }

            // Both offer-wall methods share this branch and show the "of_games" placement.
            // OfferWallAdListener receives the result only when start runs.
            AdsMethod.OfferWall, AdsMethod.GameOfferWall -> {
                OfferWall.setUserId(userId)

                // Start the offer wall only once
                if (!OfferWallSession.started) {
                    OfferWall.start(
                        context,
                        "YOUR_FAIRBID_APP_ID",
                        OfferWallAdListener(result)
                    )
                }

                OfferWall.show(placementId = "of_games")
            }
        }
    }
}
