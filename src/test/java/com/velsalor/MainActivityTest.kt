/*
 * Drives MainActivity under Robolectric against the stub ad SDKs: it sends method calls on the
 * com.velsalor channel through the engine's binary messenger and records each reply as text. The
 * stubs are Kotlin objects whose state outlives a single test, so setUp resets every flag a test
 * may change before controller.setup() runs the activity's start, which configures FairBid and
 * requests placements. Tests then flip stub flags (unavailable, showFails, completed, showError,
 * connect and request errors) to choose which listener callback answers a call. They check both
 * the replies and the state the stubs recorded.
 */
package com.velsalor

import ads.bridge2.TapjoyOfferWall
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.fyber.FairBid
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.tapjoy.TJError
import com.tapjoy.Tapjoy
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPhoneWindow

/** The app's calls as the Dart side makes them: a call on the app's channel, the reply read back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new test instance for every test, so each test builds and starts a fresh
     * activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity get() = controller.get()
    private val container get() = platform.bannerView.container

    @Before
    fun setUp() {
        // These resets have to come before setup, because the activity's start already requests
        // placements from the stubs.
        Interstitial.unavailable = false
        Interstitial.showFails = false
        Rewarded.completed = true
        Rewarded.unavailable = false
        OfferWall.showError = null
        Tapjoy.connectError = null
        Tapjoy.requestError = null
        TapjoyOfferWall.connected = false
        TapjoyOfferWall.placement = null
        ads.bridge2.OfferWallSession.started = false
        // setup runs create, start, postCreate, resume and visible, so the activity's start code
        // has finished before any test body runs.
        controller.setup()
    }

    /**
     * The stubs answer within send, so the returned list already holds the reply, unless the
     * answer waits for a later event such as closing a Tapjoy placement; then the list fills in
     * only after that event. afterReply runs only after a success, so a test can change stub flags
     * between the reply and whatever the handler does next. An error is recorded as "code:
     * message", so an empty message gives "fail: ".
     */
    private fun call(method: String, arguments: Any?, afterReply: () -> Unit = {}): List<String> {
        val replies = mutableListOf<String>()
        activity.flutterEngine!!.dartExecutor.binaryMessenger.send("com.velsalor", MethodCall(method, arguments),
            object : MethodChannel.Result {
                override fun success(result: Any?) { replies += "$result"; afterReply() }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += "$errorCode: $errorMessage" }
                override fun notImplemented() { replies += "notImplemented" }
            })
        return replies
    }

    @Test
    fun startConfiguresTheEngineAndTheWindow() {
        val engine = activity.flutterEngine!!
        // The method-call handler is registered under the same channel name that call uses.
        assertNotNull(engine.dartExecutor.binaryMessenger.handlers["com.velsalor"])
        // The "native-banner-view" factory must return the same container that banner calls fill.
        val view = engine.platformViewsController.registry.factories.getValue("native-banner-view").create(activity, 1, null)
        assertSame(container, view.getView())
        // At start the activity must configure FairBid with app id "207920" and request the
        // placements "2375427" (rewarded) and "2375428" (interstitial).
        assertEquals("207920", FairBid.startedAppId)
        assertTrue("2375427" in Rewarded.requested && "2375428" in Interstitial.requested)
        // The three flags are masked out and compared alone, so any other bits the activity sets
        // don't affect the result.
        val flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        assertEquals(flags, activity.window.decorView.systemUiVisibility and flags)
        assertFalse(Shadow.extract<ShadowPhoneWindow>(activity.window).decorFitsSystemWindows)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        assertEquals(Color.TRANSPARENT, activity.window.navigationBarColor)
        assertSame(activity, Tapjoy.startedActivity)
    }

    @Test
    fun channelRules() {
        // An unknown method gives notImplemented; a non-list argument gives "Arguments is null"; a
        // first element that is not a String gives "userId is null"; method names match regardless
        // of case.
        assertEquals(listOf("notImplemented"), call("Unknown", listOf("u1")))
        assertEquals(listOf("fail: Arguments is null"), call("Banner", "u1"))
        assertEquals(listOf("fail: userId is null"), call("banner", listOf(7)))
        assertEquals(listOf("didComplete"), call("bAnNeR", listOf("u1")))
    }

    @Test
    fun bannerIsShownInTheContainerAndDestroyed() {
        assertEquals(listOf("didComplete"), call("Banner", listOf("u1")))
        // The Banner call also hands the user id to FairBid's UserInfo.
        assertEquals("u1", com.fyber.fairbid.user.UserInfo.userId)
        // With true, one placeholder view is added to the container; with false it is removed
        // again, so the child count goes from 1 to 0.
        assertEquals(listOf("didComplete"), call("BannerApply", listOf("u1", true)))
        assertEquals(1, container.childCount)
        assertEquals(listOf("didComplete"), call("BannerApply", listOf("u1", false)))
        assertEquals(0, container.childCount)
        assertEquals(listOf("fail: show argument is null"), call("BannerApply", listOf("u1", "yes")))
    }

    @Test
    fun interstitialAndRewardedAnswerFromTheirListeners() {
        // A true second argument takes the interstitial path, false the rewarded path.
        assertEquals(listOf("didComplete"), call("InterstitialVideo", listOf("u1", true)))
        assertEquals(listOf("didComplete"), call("InterstitialVideo", listOf("u1", false)))
        Rewarded.completed = false
        // This reply is a success whose value is "fail", not an error, because error replies are
        // recorded as "code: message".
        assertEquals(listOf("fail"), call("InterstitialVideo", listOf("u1", false)))
        Interstitial.showFails = true
        // A failed show answers with the error code "fail" and an empty message.
        assertEquals(listOf("fail: "), call("InterstitialVideo", listOf("u1", true)))
        Interstitial.unavailable = true
        // An unavailable placement answers with the error code "unavailable" and an empty message.
        assertEquals(listOf("unavailable: "), call("InterstitialVideo", listOf("u1", true)))
        // A second argument that is not a Boolean is refused.
        assertEquals(listOf("fail: interstitial argument is null"), call("InterstitialVideo", listOf("u1", 1)))
        Interstitial.unavailable = false
        Interstitial.showFails = false
        Rewarded.completed = true
        // The request after the show finds nothing: the caller still gets one answer.
        assertEquals(listOf("didComplete"), call("InterstitialVideo", listOf("u1", true)) { Interstitial.unavailable = true })
        // The rewarded path likewise answers only once when its follow-up request finds nothing.
        assertEquals(listOf("didComplete"), call("InterstitialVideo", listOf("u1", false)) { Rewarded.unavailable = true })
    }

    @Test
    fun adminOpensTheTestSuite() {
        assertEquals(listOf("didComplete"), call("Admin", listOf("u1")))
        // The test suite must be opened with this activity.
        assertSame(activity, FairBid.testSuiteActivity)
    }

    @Test
    fun offerWallStartsOnceAndAnswersOnClose() {
        // starts is read first because setUp never resets this counter, so it may still hold
        // counts from earlier tests.
        val starts = OfferWall.starts
        assertEquals(listOf("didComplete"), call("OfferWall", listOf("u1")))
        call("GameOfferWall", listOf("u2"))
        // OfferWall and GameOfferWall share one session: two calls make a single start, yet the
        // second call's user id u2 still reaches the stub.
        assertEquals(starts + 1, OfferWall.starts)
        assertEquals("u2", OfferWall.userId)
        // Clearing the session's started flag lets the next call start again; showError then turns
        // the reply into an error named after the enum constant.
        ads.bridge2.OfferWallSession.started = false
        OfferWall.showError = OfferWallError.CONNECTION_ERROR
        assertEquals(listOf("fail: CONNECTION_ERROR"), call("GameOfferWall", listOf("u1")))
    }

    @Test
    fun tapOfferConnectsShowsAndRestoresTheFlagsOnClose() {
        val decor = activity.window.decorView
        val before = decor.systemUiVisibility
        val replies = call("TapOffer", listOf("u1"))
        // The user id travels to Tapjoy in the connect flags under the key "TJC_OPTION_USER_ID".
        assertEquals("u1", Tapjoy.connectFlags!!["TJC_OPTION_USER_ID"])
        // The connection completes only once the main looper runs its pending work; after that the
        // wall is connected and showing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TapjoyOfferWall.connected)
        assertNotNull(Tapjoy.showing)
        // While the wall shows, the layout-stable flag is set, and no reply is sent until the
        // placement closes.
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE != 0)
        assertEquals(emptyList<String>(), replies)
        Tapjoy.showing!!.close()
        assertEquals(listOf("didComplete"), replies)
        assertEquals(before, decor.systemUiVisibility)

        // Connected now: a later call shows at once, without connecting.
        val again = call("TapOffer", listOf("u1"))
        Tapjoy.showing!!.close()
        assertEquals(listOf("didComplete"), again)

        // A request error answers with the TJError's message, and the window flags are put back
        // even on this failure path.
        Tapjoy.requestError = TJError(3, "no content")
        assertEquals(listOf("fail: no content"), call("TapOffer", listOf("u1")))
        assertEquals(before, decor.systemUiVisibility)
    }

    @Test
    fun tapOfferShowsACachedPlacementOnce() {
        // The placement is prepared ahead of time, so TapOffer must show this cached placement and
        // clear the cache, which keeps it from being shown twice.
        TapjoyOfferWall.connected = true
        TapjoyOfferWall.result = null
        Tapjoy.getPlacement("OFW", TapjoyOfferWall.placementListener).requestContent()
        val cached = TapjoyOfferWall.placement!!
        val replies = call("TapOffer", listOf("u1"))
        assertSame(cached, Tapjoy.showing)
        assertNull(TapjoyOfferWall.placement)
        cached.close()
        assertEquals(listOf("didComplete"), replies)
    }

    @Test
    fun tapOfferConnectionFailureRequestsNothing() {
        // When the connection fails, nothing is shown and the caller receives no reply at all,
        // even after the looper is idled.
        Tapjoy.connectError = TJError(1, "offline")
        val replies = call("TapOffer", listOf("u1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(TapjoyOfferWall.connected)
        assertNull(Tapjoy.showing)
        assertEquals(emptyList<String>(), replies)
    }
}
