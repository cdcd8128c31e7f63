// Stand-in for a shaded protobuf size helper that no library holds: the varint size of an int,
// handed on to the served billing library's protobuf.
package com.google.crypto.tink.shaded.protobuf

import com.google.android.gms.internal.play_billing.zzgr

object k_2 {
    @JvmStatic fun B0(value: Int) = zzgr.zzz(value)
}
