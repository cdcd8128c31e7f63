/*
 * Stateless static helpers that each wrap one library call: some add extra counts to a size
 * computed from v, and some attach a numbered property to a FieldDescriptor.Builder and then
 * return the built descriptor or drop it and start a builder for the next field. The rest log
 * messages, time-stamp a Bundle, join strings, build a one-entry map or compare text.
 */
package com.bytedance.sdk.component.adexpress.dynamic.Cc

import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import com.bytedance.sdk.component.adexpress.dynamic.tV.lEW
import com.bytedance.sdk.openadsdk.cl.MY.IlO
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.internal.ads.zzgym
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlm
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_face.zzcq
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzbi
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzuc
import com.google.android.gms.internal.play_billing.zzgr
import com.google.android.gms.measurement.internal.zzic
import com.google.android.recaptcha.internal.zzln
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.firebase.encoders.FieldDescriptor
import java.util.HashMap
import java.util.Locale
import java.util.UUID

object a_2 {
    @JvmStatic
    fun A(v: Int, a: Int, b: Int): Int = zzuc.zzz(v) + a + b
    @JvmStatic
    fun B(i: Int, b: FieldDescriptor.Builder): FieldDescriptor { val p = zzbi(); p.zza(i); return b.withProperty(p.zzb()).build() }
    @JvmStatic fun C(v: Int, a: Int, b: Int): Int = zzgr.zzz(v) + a + b
    @JvmStatic fun D(v: Int, a: Int, b: Int): Int = zzln.zzA(v) + a + b
    @JvmStatic fun a(v: Int, a: Int, b: Int): Int = zzgym.zzD(v) + a + b
    /**
     * computeUInt32SizeNoTag gives the varint byte length of v taken as unsigned, so v = 300 gives
     * 2 and a negative v gives 5.
     */
    @JvmStatic fun b(v: Int, a: Int, b: Int, c: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(v) + a + b + c
    /**
     * Integer division truncates: a = 10, s = 3, d = 4, o = 1 and m = 5 give 30 / 4 = 7, plus 1 is
     * 8, which is above m, so 8 is returned. d = 0 throws ArithmeticException.
     */
    @JvmStatic fun c(a: Int, s: Int, d: Int, o: Int, m: Int): Int = maxOf(a * s / d + o, m)
    @JvmStatic fun d(json: String?): IlO = IlO().apply { MY(json) }
    /**
     * The parcel is recycled before the wrapper is returned, so the caller must not read from it
     * afterwards.
     */
    @JvmStatic fun e(parcel: Parcel): IObjectWrapper? {
        val w = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle(); return w
    }
    /**
     * Finishes the previous field's descriptor with property i but discards it, then returns a new
     * builder for name so calls chain from field to field; t does the same with zzbi.
     */
    @JvmStatic
    fun f(i: Int, prev: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
        val p = zzay(); p.zza(i); prev.withProperty(p.zzb()).build(); return FieldDescriptor.builder(name)
    }

    @JvmStatic
    fun g(i: Int, b: FieldDescriptor.Builder): FieldDescriptor { val p = zzay(); p.zza(i); return b.withProperty(p.zzb()).build() }

    /**
     * zzh.zza runs before the list is indexed, so it still runs when index is out of range and the
     * lookup throws.
     */
    @JvmStatic
    fun h(
        cmd: zzbk,
        count: Int,
        items: List<*>,
        index: Int,
    ): Any? { zzh.zza(cmd.name, count, items); return items[index] }

    /**
     * name is ignored; each call returns a fresh random UUID.
     */
    @JvmStatic
    fun i(name: String?): String = UUID.randomUUID().toString()

    @JvmStatic
    fun j(
        b: StringBuilder?,
        p: String,
    ): String = StringBuilder(p).append(b).toString()


    /**
     * Only str and l are used; under a Turkish l, "I" lowercases to a dotless i.
     */
    @JvmStatic
    fun k(
        r: Locale,
        s: String?,
        str: String,
        l: Locale,
        uuid: String?,
    ): String = str.lowercase(l)

    @JvmStatic
    fun l(key: String?, value: String?): HashMap<String?, String?> =
        HashMap<String?, String?>().apply { put(key, value) }

    @JvmStatic
    fun m(i: Int, prev: FieldDescriptor.Builder) { val p = zzay(); p.zza(i); prev.withProperty(p.zzb()).build() }

    @JvmStatic
    fun n(suffix: Int, p: String, tag: String?) {
        zzea.zzf(tag, StringBuilder(p).append(suffix).toString())
    }

    @JvmStatic
    fun o(data: Bundle, key: String?) {
        data.putLong(key, zzv.zzD().currentTimeMillis())
    }

    @JvmStatic
    fun p(s: zzic, msg: String?) {
        s.zzaV().zzb().zza(msg)
    }

    @JvmStatic fun q(value: String?, prefix: String, tag: String?) {
        zzea.zzf(tag, prefix + value)
    }

    @JvmStatic
    fun r(o: lEW, text: String?): Boolean = TextUtils.equals(o.NV().MY(), text)
    /**
     * Each half is truncated, so an odd size loses one: size = 7 and div = 2 give 3 + 3 + start.
     */
    @JvmStatic
    fun s(size: Int, div: Int, start: Int): Int { val h = size / div; return h + h + start }

    @JvmStatic
    fun t(idx: Int, prev: FieldDescriptor.Builder, tag: String): FieldDescriptor.Builder {
        val p = zzbi()
        p.zza(idx)
        prev.withProperty(p.zzb()).build()
        return FieldDescriptor.builder(tag)
    }

    @JvmStatic
    fun u(tag: Int, builder: FieldDescriptor.Builder) =
        (zzae().apply { zza(tag) }).let { builder.withProperty(it.zzb()).build() }

    @JvmStatic
    fun v(idx: Int, prevBuilder: FieldDescriptor.Builder) {
        zzbi().apply { zza(idx) }.let { prevBuilder.withProperty(it.zzb()).build() }
    }

    @JvmStatic
    fun w(b: zzic, msg: String?) {
        b.zzaV().zze().zza(msg)
    }

    /**
     * The message is str followed by prefix; a null prefix is appended as the text null.
     */
    @JvmStatic
    fun x(str: String, prefix: String?, tag: String?) {
        Log.e(tag, StringBuilder(str).append(prefix).toString())
    }

    @JvmStatic
    fun y(v: Int, a: Int, b: Int): Int = zzlm.zzz(v) + a + b

    @JvmStatic
    fun z(i: Int, prev: FieldDescriptor.Builder): FieldDescriptor {
        zzcq().apply { zza(i) }.let { return prev.withProperty(it.zzb()).build() }
    }
}
