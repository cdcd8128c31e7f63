// Stand-in for the Google Mobile Ads SDK's clock holder (not served in a matching version).
package com.google.android.gms.ads.internal

object zzv {
    fun interface Clock {
        fun currentTimeMillis(): Long
    }

    @JvmStatic fun zzD(): Clock = Clock(System::currentTimeMillis)
}
