// Stand-in for ML Kit face detection's builder of the protobuf tag annotation that
// FieldDescriptor takes (no served version matches); handed on to ML Kit common's.
package com.google.android.gms.internal.mlkit_vision_face

import com.google.android.gms.internal.mlkit_common.zzay

class zzcq {
    private val builder = zzay()

    fun zza(tag: Int) = apply { builder.zza(tag) }

    fun zzb(): Annotation = builder.zzb()
}
