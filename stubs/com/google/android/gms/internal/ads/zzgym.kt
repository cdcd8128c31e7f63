// Stand-ins for two helpers of the Google Mobile Ads SDK (not served in a matching version): the
// varint size of an int, handed on to the served billing library's protobuf, and a log call.
package com.google.android.gms.internal.ads

import android.util.Log
import com.google.android.gms.internal.play_billing.zzgr

object zzgym {
    @JvmStatic fun zzD(value: Int) = zzgr.zzz(value)
}

object zzea {
    @JvmStatic fun zzf(tag: String?, message: String) {
        Log.w(tag, message)
    }
}
