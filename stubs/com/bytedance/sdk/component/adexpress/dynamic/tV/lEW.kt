// Stand-in for an ad SDK's dynamic view (not served): NV() is its text content, whose MY() is the
// text it shows.
package com.bytedance.sdk.component.adexpress.dynamic.tV

class lEW(private val text: String?) {
    fun NV() = Content(text)

    class Content(private val text: String?) {
        fun MY() = text
    }
}
