/*
 * Checks, under Robolectric, that each kind number handed to f_2 rebuilds objects from parcels as
 * the tests expect, and makes arrays of the expected class. Every reading test fills a parcel in
 * one of two ways: with a Parcelable's own writeToParcel, or with hand-made writes in a fixed
 * order. It then rewinds the parcel, decodes it through f_2(kind).createFromParcel and compares
 * the result with what was written. Kinds 0, 1, 4, 10, 12, 13, 14 and 99 are read this way; kinds
 * 0 to 16 are checked through newArray alone.
 */
package com.google.android.material.internal

import android.content.Intent
import android.content.IntentSender
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.common.StreamKey
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.material.badge.BadgeState
import ipc.RemoteResultCallbackProxy
import ipc.RemoteResultCallbackStub
import java.util.Locale
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    /**
     * The parcel is rewound to position 0 before reading, because writing leaves the position at
     * the end and a read from there would find no data. The finally block recycles the pooled
     * Parcel even when createFromParcel throws.
     */
    private fun read(kind: Int, write: (Parcel) -> Unit): Any {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return f_2(kind).createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Writes with flags 0, so the object goes into the parcel as a plain value.
     */
    private fun read(kind: Int, written: Parcelable) = read(kind) { written.writeToParcel(it, 0) }

    @Test
    fun sparseArrays() {
        // Key 9 maps to false, so the test also shows that a false entry is kept rather than
        // dropped; entries are compared in keyAt order, which is ascending key order.
        val booleans = ParcelableSparseBooleanArray(2).apply { put(3, true); put(9, false) }
        val readBooleans = read(0, booleans) as ParcelableSparseBooleanArray
        assertEquals(listOf(3 to true, 9 to false), List(readBooleans.size()) { readBooleans.keyAt(it) to readBooleans.valueAt(it) })
        val ints = ParcelableSparseIntArray(1).apply { put(5, 42) }
        val readInts = read(1, ints) as ParcelableSparseIntArray
        assertEquals(listOf(5 to 42), List(readInts.size()) { readInts.keyAt(it) to readInts.valueAt(it) })
        // An empty array must read back with size 0, so a zero count yields no entries.
        assertEquals(0, (read(0, ParcelableSparseBooleanArray(0)) as ParcelableSparseBooleanArray).size())
    }

    @Test
    fun mediaAndPlayerKindsAsTheirClassesWriteThem() {
        // assertEquals relies on StreamKey's equals, which compares all three indices (1, 2, 3).
        assertEquals(StreamKey(1, 2, 3), read(4, StreamKey(1, 2, 3)))
        val drm = DrmInitData(DrmInitData.SchemeData(UUID(1, 2), "video/mp4", byteArrayOf(1, 2)))
        // DrmInitData is compared through its equals, which covers the scheme data's UUID, MIME
        // type and bytes.
        assertEquals(drm, read(99, drm))
    }

    @Test
    fun resultReceiverCallbacks() {
        val local = RemoteResultCallbackStub()
        // A binder that is itself a local RemoteResultCallbackStub comes back as the very same
        // object in b. Any other binder is wrapped in a RemoteResultCallbackProxy that holds it. A
        // null binder leaves b null.
        assertSame(local, (read(10) { it.writeStrongBinder(local) } as ResultReceiver).b)
        val remote = Binder()
        assertSame(remote, ((read(10) { it.writeStrongBinder(remote) } as ResultReceiver).b as RemoteResultCallbackProxy).remote)
        assertNull((read(10) { it.writeStrongBinder(null) } as ResultReceiver).b)
    }

    @Test
    fun activityResultsAndIntentSenderRequests() {
        // Both the result code (3) and the intent's action ("done") must survive; a null intent
        // must come back as null.
        val withIntent = read(12, ActivityResult(3, Intent("done"))) as ActivityResult
        assertEquals(3 to "done", withIntent.resultCode to withIntent.data!!.action)
        assertNull((read(12, ActivityResult(0, null)) as ActivityResult).data)

        // IntentSender's IBinder constructor is hidden from the SDK, so it is reached by
        // reflection, with a fresh Binder as target.
        val sender = IntentSender::class.java.getConstructor(IBinder::class.java).newInstance(Binder())
        // setFlags(4, 6) sets the flag values to 4 and the mask to 6; they read back as
        // flagsValues and flagsMask.
        val request = IntentSenderRequest.Builder(sender).setFillInIntent(Intent("fill")).setFlags(4, 6).build()
        val read = read(13, request) as IntentSenderRequest
        assertEquals(listOf(4, 6, "fill"), listOf(read.flagsValues, read.flagsMask, read.fillInIntent!!.action))
    }

    @Test
    fun badgeStateIsReadFieldByField() {
        // The writes must follow exactly the order the reader consumes, or every later field
        // shifts: one int, seven Serializable Integers (2..8), one int, a string, three ints, two
        // strings with the second null, one int, ten Serializables (14..23), then a Boolean, a
        // Locale and another Boolean.
        val state = read(14) { p ->
            p.writeInt(1)
            (2..8).forEach { p.writeSerializable(it) }
            p.writeInt(9); p.writeString("k"); p.writeInt(10); p.writeInt(11); p.writeInt(12)
            p.writeString("p"); p.writeString(null); p.writeInt(13)
            (14..23).forEach { p.writeSerializable(it) }
            p.writeSerializable(false); p.writeSerializable(Locale.FRANCE); p.writeSerializable(true)
        } as BadgeState.State
        assertEquals(listOf<Any?>(1, 2, 3, 4, 5, 6, 7, 8, 9, "k", 10, 11, 12, "p", null, 13),
            with(state) { listOf(b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, r) })
        // Parcel order does not follow the field names: 14..23 land in s, u, v, w, x, y, z, C, A,
        // B, the first Boolean in t, the Locale in o and the last Boolean in D.
        assertEquals(listOf<Any?>(14, 15, 16, 17, 18, 19, 20, 21, 22, 23, false, Locale.FRANCE, true),
            with(state) { listOf(s, u, v, w, x, y, z, C, A, B, t, o, D) })
    }

    @Test
    fun newArrayMatchesEachKind() {
        // Expected names are listed in kind order 0 to 16; DrmInitData appears twice (kinds 2 and
        // 16).
        val types = listOf("ParcelableSparseBooleanArray", "ParcelableSparseIntArray", "DrmInitData", "Metadata",
            "StreamKey", "MdtaMetadataEntry", "Mp4LocationData", "Mp4OrientationData", "Mp4TimestampData", "XmpData",
            "ResultReceiver", "HlsTrackMetadataEntry", "ActivityResult", "IntentSenderRequest", "State",
            "DownloadRequest", "DrmInitData")
        // newArray(2) is used only for its array class, whose component's simple name is compared.
        assertEquals(types, (0..16).map { f_2(it).newArray(2).javaClass.componentType!!.simpleName })
        // Kind 16's array holds com.google.android.exoplayer2's DrmInitData, which shares its
        // simple name with kind 2's.
        assertEquals("com.google.android.exoplayer2.drm.DrmInitData", f_2(16).newArray(1).javaClass.componentType!!.name)
        // The length must follow the argument: newArray(3) gives three slots.
        assertEquals(3, f_2(7).newArray(3).size)
    }
}
