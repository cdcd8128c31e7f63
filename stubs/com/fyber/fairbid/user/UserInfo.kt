// Stand-in for the FairBid SDK's user info.
package com.fyber.fairbid.user

object UserInfo {
    var userId: String? = null
        private set

    @JvmStatic fun setUserId(userId: String) {
        this.userId = userId
    }
}
