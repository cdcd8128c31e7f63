/*
 * One Parcelable.Creator that rebuilds sixteen types plus a fallback from a Parcel, choosing the
 * type by the integer a given at construction. createFromParcel reads the fields itself for the
 * sparse arrays, the result receiver, the activity result, the intent sender request and the badge
 * state. It hands the rest to each type's own CREATOR or parcel constructor. newArray maps a to
 * the matching element type in the same way, so one instance serves one type, and the reader it
 * picks must match the writer field for field.
 */
package com.google.android.material.internal

import android.content.Intent
import android.content.IntentSender
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.common.StreamKey
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4OrientationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.container.XmpData
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry
import androidx.media3.exoplayer.offline.DownloadRequest
import com.google.android.material.badge.BadgeState
import ipc.RemoteResultCallback
import ipc.RemoteResultCallbackProxy
import ipc.RemoteResultCallbackStub
import java.util.Locale

/**
 * a selects the type for both methods: 0 to 15 each name one type, and any other value, negative
 * ones included, falls to the exoplayer2 DrmInitData.
 */
class f_2(
  @JvmField val a: Int
) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (this.a) {
            0 -> {
                // The layout is a count, then an int array of keys, then a boolean array of
                // values. readIntArray and readBooleanArray throw if the length written with each
                // array differs from size, and a negative size fails when the arrays are
                // allocated.
                val size = parcel.readInt()
                val map = ParcelableSparseBooleanArray(size)
                val keys = IntArray(size)
                val values = BooleanArray(size)
                parcel.readIntArray(keys)
                parcel.readBooleanArray(values)
                // Pairs are put by position: size 2, keys [3, 7] and values [true, false] give 3
                // to true and 7 to false.
                var i = 0
                while (i < size) {
                    map.put(keys[i], values[i])
                    i++
                }
                map
            }
            1 -> {
                // Same layout as case 0, with an int array of values.
                val size = parcel.readInt()
                val map = ParcelableSparseIntArray(size)
                val keys = IntArray(size)
                val values = IntArray(size)
                parcel.readIntArray(keys)
                parcel.readIntArray(values)
                var i = 0
                while (i < size) {
                    map.put(keys[i], values[i])
                    i++
                }
                map
            }
            2 -> {
                DrmInitData.CREATOR.createFromParcel(parcel)
            }
            3 -> {
                Metadata.CREATOR.createFromParcel(parcel)
            }
            4 -> {
                StreamKey.CREATOR.createFromParcel(parcel)
            }
            5 -> {
                MdtaMetadataEntry.CREATOR.createFromParcel(parcel)
            }
            6 -> {
                Mp4LocationData.CREATOR.createFromParcel(parcel)
            }
            7 -> {
                Mp4OrientationData.CREATOR.createFromParcel(parcel)
            }
            8 -> {
                Mp4TimestampData.CREATOR.createFromParcel(parcel)
            }
            9 -> {
                XmpData.CREATOR.createFromParcel(parcel)
            }
            10 -> {
                ResultReceiver().apply {
                    // A null binder leaves b null, so the receiver ends up with no remote
                    // callback.
                    val binder: IBinder? = parcel.readStrongBinder()
                    // Reads a static field of the stub, which initializes its class.
                    val initMarker = RemoteResultCallbackStub.initMarker
                    var callback: RemoteResultCallback? = null
                    if (binder != null) {
                        // When the binder lives in this process, queryLocalInterface returns the
                        // callback object itself and calls skip IPC. Otherwise a proxy is built
                        // around the binder, and calls go through it.
                        val local: IInterface? = binder.queryLocalInterface(RemoteResultCallback.DESCRIPTOR)
                        if (local != null && local is RemoteResultCallback) {
                            callback = local
                        } else {
                            val proxy = RemoteResultCallbackProxy()
                            callback = proxy
                            proxy.remote = binder
                        }
                    }
                    this.b = callback
                }
            }
            11 -> {
                HlsTrackMetadataEntry(parcel)
            }
            12 -> {
                // After the result code, an int flag says whether an Intent follows; 0 means none,
                // and no Intent bytes are read.
                val resultCode = parcel.readInt()
                val data = if (parcel.readInt() != 0)
                    Intent.CREATOR.createFromParcel(parcel)
                else
                    null
                ActivityResult(resultCode, data)
            }
            13 -> {
                // The sender must be present: the !! throws NullPointerException on a null entry.
                // The two ints after the fill-in intent must stay in the writer's order.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsValues = parcel.readInt()
                val flagsMask = parcel.readInt()
                IntentSenderRequest.Builder(intentSender).setFillInIntent(fillInIntent).setFlags(flagsMask, flagsValues).build()
            }
            14 -> {
                // Fields are read strictly in the writer's order. Each readSerializable may yield
                // null, which the nullable casts keep, and a value of another type throws
                // ClassCastException.
                val state = BadgeState.State()
                state.j = 255
                state.l = -2
                state.m = -2
                state.n = -2
                state.t = true
                state.b = parcel.readInt()
                state.c = parcel.readSerializable() as Int?
                state.d = parcel.readSerializable() as Int?
                state.e = parcel.readSerializable() as Int?
                state.f = parcel.readSerializable() as Int?
                state.g = parcel.readSerializable() as Int?
                state.h = parcel.readSerializable() as Int?
                state.i = parcel.readSerializable() as Int?
                state.j = parcel.readInt()
                state.k = parcel.readString()
                state.l = parcel.readInt()
                state.m = parcel.readInt()
                state.n = parcel.readInt()
                state.p = parcel.readString()
                state.q = parcel.readString()
                state.r = parcel.readInt()
                state.s = parcel.readSerializable() as Int?
                state.u = parcel.readSerializable() as Int?
                state.v = parcel.readSerializable() as Int?
                state.w = parcel.readSerializable() as Int?
                state.x = parcel.readSerializable() as Int?
                state.y = parcel.readSerializable() as Int?
                state.z = parcel.readSerializable() as Int?
                state.C = parcel.readSerializable() as Int?
                state.A = parcel.readSerializable() as Int?
                state.B = parcel.readSerializable() as Int?
                state.t = parcel.readSerializable() as Boolean?
                state.o = parcel.readSerializable() as Locale?
                state.D = parcel.readSerializable() as Boolean?
                state
            }
            15 -> {
                DownloadRequest.CREATOR.createFromParcel(parcel)
            }
            else -> {
                com.google.android.exoplayer2.drm.DrmInitData.CREATOR.createFromParcel(parcel)
            }
        }
    }

    /**
     * Must mirror createFromParcel case for case, so each value of a gives arrays of the type it
     * creates. Every typed array is a JVM object array, so the cast to Array<Any?> succeeds.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (this.a) {
            0 -> arrayOfNulls<ParcelableSparseBooleanArray>(size) as Array<Any?>
            1 -> arrayOfNulls<ParcelableSparseIntArray>(size) as Array<Any?>
            2 -> arrayOfNulls<DrmInitData>(size) as Array<Any?>
            3 -> arrayOfNulls<Metadata>(size) as Array<Any?>
            4 -> arrayOfNulls<StreamKey>(size) as Array<Any?>
            5 -> arrayOfNulls<MdtaMetadataEntry>(size) as Array<Any?>
            6 -> arrayOfNulls<Mp4LocationData>(size) as Array<Any?>
            7 -> arrayOfNulls<Mp4OrientationData>(size) as Array<Any?>
            8 -> arrayOfNulls<Mp4TimestampData>(size) as Array<Any?>
            9 -> arrayOfNulls<XmpData>(size) as Array<Any?>
            10 -> arrayOfNulls<ResultReceiver>(size) as Array<Any?>
            11 -> arrayOfNulls<HlsTrackMetadataEntry>(size) as Array<Any?>
            12 -> arrayOfNulls<ActivityResult>(size) as Array<Any?>
            13 -> arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
            14 -> arrayOfNulls<BadgeState.State>(size) as Array<Any?>
            15 -> arrayOfNulls<DownloadRequest>(size) as Array<Any?>
            else -> arrayOfNulls<com.google.android.exoplayer2.drm.DrmInitData>(size) as Array<Any?>
        }
    }
}
