// Stand-in for Flutter's messenger: method calls are handed over as objects, without the codec.
package io.flutter.plugin.common

class BinaryMessenger {
    val handlers = mutableMapOf<String, MethodChannel.MethodCallHandler>()

    /** The Dart side's part: sends a call on a channel; the reply goes to result. */
    fun send(channel: String, call: MethodCall, result: MethodChannel.Result) {
        handlers[channel]?.onMethodCall(call, result) ?: result.notImplemented()
    }
}
