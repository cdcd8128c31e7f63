/*
 * Flutter host activity that, when the engine is configured, starts FairBid, requests one rewarded
 * and one interstitial placement, and wires banner platform views and a method channel. It keeps
 * the window full-screen with transparent system bars and reports each start and stop to Tapjoy.
 */
package com.velsalor

import handlers.CallbackDispatcher
import registry.BannerRegistry
import ads.bridge2.InterstitialAdListener
import ads.bridge2.RewardedAdListener
import banner.BannerAdManager
import banner.BannerViewFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.fyber.FairBid
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Rewarded
import com.tapjoy.Tapjoy
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import ui.WindowUtils

class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // Fairbid
        FairBid.configureForAppId("207920").start(this)
        // Each listener is set and auto-requesting turned off before the placement's request, so
        // that single explicit request is the only one and its callbacks reach the listener.
        Rewarded.setRewardedListener(RewardedAdListener(null, false, this))
        Rewarded.disableAutoRequesting("2375427")
        Rewarded.request("2375427")
        Interstitial.setInterstitialListener(InterstitialAdListener(null, false, this))
        Interstitial.disableAutoRequesting("2375428")
        Interstitial.request("2375428")

        // BannerRegistry is filled before the factory is registered, so views Flutter creates
        // later find both the manager and the factory.
        val bannerAdManager = BannerAdManager(context)
        BannerRegistry.bannerAdManager = bannerAdManager
        BannerRegistry.bannerFactory = BannerViewFactory(bannerAdManager)

        // This view type string must match the one the Dart side uses to embed the banner.
        flutterEngine.platformViewsController.registry.registerViewFactory(
            "native-banner-view",
            BannerRegistry.bannerFactory,
        )

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.velsalor").setMethodCallHandler(
            CallbackDispatcher(this, 14),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        super.onCreate(savedInstanceState)
    }

    override fun onPostResume() {
        super.onPostResume()
        WindowUtils.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onStart() {
        super.onStart()
        // Tapjoy is told of the start after super.onStart and of the stop before super.onStop, so
        // both calls fall inside the started period.
        Tapjoy.onActivityStart(this)
    }

    override fun onStop() {
        Tapjoy.onActivityStop(this)
        super.onStop()
    }
}
