/*
 * Launches MainActivity and then plays a list of channel calls, printing each reply instead of
 * asserting on it. The calls come from the calls system property; without it, a default of four
 * calls is used. Each call's arguments are split on commas, and exact "true" or "false" becomes a
 * Boolean. After each send the main looper is idled and any Tapjoy placement still showing is
 * closed, so a call that waits for a close, such as TapOffer, answers before the next call is
 * sent.
 */
package com.velsalor

import android.os.Looper
import com.tapjoy.Tapjoy
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under its host here: launches MainActivity, creates the `native-banner-view`
 * view and plays the Dart side, sending the calls of -Dcalls="Method:arg,arg;…" on the app's
 * channel and printing each reply. "true" and "false" are sent as Booleans; a Tapjoy offer wall
 * that opens is closed as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine!!
        val view = engine.platformViewsController.registry.factories.getValue("native-banner-view")
            .create(activity, 0, null).getView()
        // Prints "null" when the factory's view gives no view.
        println("native-banner-view: ${view?.javaClass?.simpleName}")
        val calls = System.getProperty("calls") ?: "Banner:u1;BannerApply:u1,true;InterstitialVideo:u1,false;TapOffer:u1"
        for (call in calls.split(';').filter { it.isNotBlank() }) {
            val method = call.substringBefore(':')
            // For example, "BannerApply:u1,true" gives method BannerApply with ["u1", true]. A
            // call with no colon, such as "Admin", gives an empty list, because substringAfter
            // then returns its default "". Empty pieces are dropped, so "a,,b" gives two
            // arguments.
            val arguments = call.substringAfter(':', "").split(',').filter { it.isNotEmpty() }
                .map { it.toBooleanStrictOrNull() ?: it }
            engine.dartExecutor.binaryMessenger.send("com.velsalor", MethodCall(method, arguments), object : MethodChannel.Result {
                override fun success(result: Any?) = println("$call -> success($result)")
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    println("$call -> error($errorCode, $errorMessage)")
                override fun notImplemented() = println("$call -> notImplemented")
            })
            shadowOf(Looper.getMainLooper()).idle()
            // Closing the placement lets a pending TapOffer send its reply before the next call.
            Tapjoy.showing?.close()
        }
    }
}
