package handlers

import ads.bridge.AdsBridgeHandler
import com.velsalor.MainActivity
import io.flutter.plugin.common.MethodChannel

/**
 * The app channel's handler: every call goes to AdsBridgeHandler.
 */
class CallbackDispatcher(activity: MainActivity, val kind: Int) :
    MethodChannel.MethodCallHandler by AdsBridgeHandler(activity)
