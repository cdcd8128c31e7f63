// Stand-in for the FairBid ad SDK's entry point (an ad service, not served here): G(appId).q0(activity)
// starts the SDK for that app id; p0(activity) opens its test suite.
package com.fyber

import android.app.Activity

class a_2 private constructor(private val appId: String) {
    fun q0(activity: Activity) {
        startedAppId = appId
    }

    companion object {
        var startedAppId: String? = null
        var testSuiteActivity: Activity? = null

        @JvmStatic fun G(appId: String) = a_2(appId)

        @JvmStatic fun p0(activity: Activity) {
            testSuiteActivity = activity
        }
    }
}
