// Stand-in for the FairBid ad SDK's entry point (an ad service, not served here):
// configureForAppId(appId).start(activity) starts the SDK for that app id; showTestSuite(activity)
// opens its test suite.
package com.fyber

import android.app.Activity

class FairBid private constructor(private val appId: String) {
    /**
     * Only records the app id; unlike FairBid, nothing is started or initialized.
     */
    fun start(activity: Activity) {
        startedAppId = appId
    }

    companion object {
        var startedAppId: String? = null
        var testSuiteActivity: Activity? = null

        @JvmStatic fun configureForAppId(appId: String) = FairBid(appId)

        @JvmStatic fun showTestSuite(activity: Activity) {
            testSuiteActivity = activity
        }
    }
}
