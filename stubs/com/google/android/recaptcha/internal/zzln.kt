// Stand-in for reCAPTCHA's protobuf size helper (not served): the varint size of an int, handed
// on to the served billing library's protobuf.
package com.google.android.recaptcha.internal

import com.google.android.gms.internal.play_billing.zzgr

object zzln {
    @JvmStatic fun zzA(value: Int) = zzgr.zzz(value)
}
