// Stand-ins for two classes of ML Kit's bundled face detection (no served version matches): the
// varint size of an int, handed on to the served billing library's protobuf, and the builder of
// the protobuf tag annotation that FieldDescriptor takes, handed on to ML Kit common's.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.play_billing.zzgr

object zzuc {
    @JvmStatic fun zzz(value: Int) = zzgr.zzz(value)
}

class zzbi {
    private val builder = zzay()

    fun zza(tag: Int) = apply { builder.zza(tag) }

    fun zzb(): Annotation = builder.zzb()
}
