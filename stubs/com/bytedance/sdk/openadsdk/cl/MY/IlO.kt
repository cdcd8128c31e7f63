// Stand-in for an ad SDK's JSON model (not served): MY parses the JSON text it is given; text that
// is null or not a JSON object leaves it empty.
package com.bytedance.sdk.openadsdk.cl.MY

import org.json.JSONObject

class IlO {
    var json: JSONObject? = null
        private set

    fun MY(text: String?) {
        json = text?.let { runCatching { JSONObject(it) }.getOrNull() }
    }
}
