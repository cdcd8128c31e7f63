// Stand-in for the Tapjoy SDK (an ad service, not served here). connect reports on the main
// looper, as the SDK answers later; a placement's request reports success and content ready,
// show reports shown, and close (the user closing the content) reports dismissed. connectError
// and requestError are set only by tests.
package com.tapjoy

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Hashtable

object Tapjoy {
    private var connected = false
    var connectError: TJError? = null
    var requestError: TJError? = null
    var showing: TJPlacement? = null
        internal set
    var connectFlags: Hashtable<String, String>? = null
        private set
    var startedActivity: Activity? = null
        private set

    @JvmStatic fun connect(context: Context, sdkKey: String, flags: Hashtable<String, String>, listener: TJConnectListener): Boolean {
        connectFlags = flags
        Handler(Looper.getMainLooper()).post {
            val error = connectError
            connected = error == null
            if (error == null) listener.onConnectSuccess() else listener.onConnectFailure(error.code, error.message)
        }
        return true
    }

    @JvmStatic fun isConnected() = connected

    /**
     * Ignores enabled, where the Tapjoy SDK turns its debug logging on or off.
     */
    @JvmStatic fun setDebugEnabled(enabled: Boolean) = Unit

    @JvmStatic fun getPlacement(name: String, listener: TJPlacementListener) = TJPlacement(name, listener)

    @JvmStatic fun onActivityStart(activity: Activity) {
        startedActivity = activity
    }

    @JvmStatic fun onActivityStop(activity: Activity) {
        if (startedActivity === activity) startedActivity = null
    }
}

open class TJConnectListener {
    open fun onConnectSuccess() = Unit
    open fun onConnectFailure(code: Int, message: String) = Unit
    open fun onConnectWarning(code: Int, message: String) = Unit
}

class TJError(@JvmField val code: Int, @JvmField val message: String)

interface TJPlacementListener {
    fun onRequestSuccess(placement: TJPlacement)
    fun onRequestFailure(placement: TJPlacement, error: TJError)
    fun onContentReady(placement: TJPlacement)
    fun onContentShow(placement: TJPlacement)
    fun onContentDismiss(placement: TJPlacement)
}

class TJPlacement(val name: String, private val listener: TJPlacementListener) {
    var isContentReady = false
        private set

    /**
     * Calls the listener at once on the caller's thread, where the SDK fetches content over the
     * network and answers later.
     */
    fun requestContent() {
        val error = Tapjoy.requestError
        if (error != null) return listener.onRequestFailure(this, error)
        listener.onRequestSuccess(this)
        isContentReady = true
        listener.onContentReady(this)
    }

    fun showContent() {
        if (!isContentReady) return
        isContentReady = false
        Tapjoy.showing = this
        listener.onContentShow(this)
    }

    /** The user closes the content. */
    fun close() {
        if (Tapjoy.showing !== this) return
        Tapjoy.showing = null
        listener.onContentDismiss(this)
    }
}
