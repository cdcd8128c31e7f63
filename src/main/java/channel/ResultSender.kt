/*
 * Thin wrappers over MethodChannel.Result. error always sends null details, and sendError and
 * sendStatus only forward to error and success.
 */
package channel

import io.flutter.plugin.common.MethodChannel

/**
 * Replies to a method call on the app's channel. The listeners know it as ChannelResults.
 */
object ResultSender {
    fun error(code: String, message: String?, result: MethodChannel.Result) =
        result.error(code, message, null)

    fun success(result: MethodChannel.Result, value: Any?) = result.success(value)

    fun sendError(code: String, message: String?, result: MethodChannel.Result) = error(code, message, result)

    fun sendStatus(result: MethodChannel.Result, value: Any?) = success(result, value)
}

/**
 * An alias, not a new type, so calls through either name reach the same object.
 */
typealias ChannelResults = ResultSender
