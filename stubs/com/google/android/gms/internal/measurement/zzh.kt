// Stand-ins for the measurement library's command helpers; the served 23.2.0 holds other classes
// under the names zzlm and zzic, so all four that a_2 calls are stand-ins. zzbk names commands,
// zzh.zza checks a command's argument count, zzlm.zzz is the varint size of an int (handed on
// to the served billing library's protobuf).
package com.google.android.gms.internal.measurement

import com.google.android.gms.internal.play_billing.zzgr

enum class zzbk { ADD, EQUALS, GET_PROPERTY }

object zzh {
    @JvmStatic fun zza(name: String, count: Int, items: List<*>) {
        require(items.size == count) { "$name operation requires $count parameters found ${items.size}" }
    }
}

object zzlm {
    @JvmStatic fun zzz(value: Int) = zzgr.zzz(value)
}
