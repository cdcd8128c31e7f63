/*
 * Robolectric tests that fix the helpers' behaviour through known inputs and expected outputs.
 * They cover size sums, arithmetic cases, field descriptors that carry a tag property, a binder
 * read back from a Parcel, JSON and text helpers, log and clock helpers, and a mediation entry
 * that stays inert. Each assertion states an expected value, so changing a helper shows up as a
 * failing case here.
 */
package com.bytedance.sdk.component.adexpress.dynamic.Cc

import android.os.Bundle
import android.os.Parcel
import android.util.Log
import com.bytedance.sdk.component.adexpress.dynamic.tV.lEW
import com.fyber.fairbid.d9_2
import com.fyber.fairbid.g9_2
import com.fyber.fairbid.ll
import com.fyber.fairbid.mediation.request.MediationRequest
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.mlkit_common.zzbc
import com.google.android.gms.internal.mlkit_vision_common.zzai
import com.google.android.gms.measurement.internal.zzic
import com.google.firebase.encoders.FieldDescriptor
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun sizeSumsAddTheVarintSize() {
        // Keys sit at the bounds 2^7, 2^14, 2^21 and 2^28, where a base-128 varint needs one more
        // byte; -1, read as 32 unsigned bits, needs all five.
        val sizes = mapOf(0 to 1, 127 to 1, 128 to 2, 16_383 to 2, 16_384 to 3, 2_097_152 to 4, 268_435_456 to 5, -1 to 5)
        for ((value, size) in sizes) {
            // For each value, five calls expect the size plus 3 and the last, which has an extra
            // argument, expects the size plus 6; for example, 128 expects 5 and 8.
            assertEquals(listOf(size + 3, size + 3, size + 3, size + 3, size + 3, size + 6),
                listOf(a_2.A(value, 1, 2), a_2.C(value, 1, 2), a_2.D(value, 1, 2), a_2.a(value, 1, 2), a_2.y(value, 1, 2), a_2.b(value, 1, 2, 3)))
        }
    }

    @Test
    fun arithmetic() {
        // Fixed cases only; the call with zeros in its last three arguments is expected to throw
        // ArithmeticException.
        assertEquals(8, a_2.c(10, 3, 4, 1, 5))
        assertEquals(5, a_2.c(1, 1, 2, 0, 5))
        assertThrows(ArithmeticException::class.java) { a_2.c(1, 1, 0, 0, 0) }
        assertEquals(7, a_2.s(7, 2, 1))
    }

    @Test
    fun descriptorsCarryTheTag() {
        // Reads the integer stored in the zzbc property of a built descriptor.
        fun tag(descriptor: FieldDescriptor) = descriptor.getProperty(zzbc::class.java)!!.zza
        // Each builder is expected to keep its name and to carry the first argument as its tag.
        assertEquals(listOf("one" to 1, "two" to 2, "three" to 3),
            listOf(a_2.B(1, FieldDescriptor.builder("one")), a_2.g(2, FieldDescriptor.builder("two")),
                a_2.z(3, FieldDescriptor.builder("three"))).map { it.name to tag(it) })
        // This call is expected to store its number under zzai instead.
        assertEquals(4, a_2.u(4, FieldDescriptor.builder("four")).getProperty(zzai::class.java)!!.zza)
        // These two calls expect the third argument to replace the builder's name.
        assertEquals("next", a_2.f(5, FieldDescriptor.builder("prev"), "next").build().name)
        assertEquals("after", a_2.t(6, FieldDescriptor.builder("prev"), "after").build().name)
        // These are only expected to return without throwing.
        a_2.m(7, FieldDescriptor.builder("m"))
        a_2.v(8, FieldDescriptor.builder("v"))
    }

    @Test
    fun objectWrapperIsReadFromTheParcelAndTheParcelRecycled() {
        val wrapped = Any()
        val parcel = Parcel.obtain()
        // The binder of a wrapped object is written, then the position is rewound so that it can
        // be read back.
        parcel.writeStrongBinder(ObjectWrapper.wrap(wrapped).asBinder())
        parcel.setDataPosition(0)
        // The value read back must unwrap to the very same object, and the parcel is expected to
        // be left with no data.
        assertSame(wrapped, ObjectWrapper.unwrap<Any>(a_2.e(parcel)!!))
        assertEquals(0, parcel.dataSize())
    }

    @Test
    fun jsonModelTextsAndArguments() {
        // Parsing text fills json, and a null text leaves it null.
        assertEquals(1, a_2.d("{\"a\":1}").json!!.getInt("a"))
        assertNull(a_2.d(null).json)
        assertTrue(a_2.r(lEW("hi"), "hi"))
        assertFalse(a_2.r(lEW("hi"), "ho"))
        // Index 1 of a two-element list is expected to give "b"; 3 with a one-element list is
        // expected to throw IllegalArgumentException.
        assertEquals("b", a_2.h(zzbk.ADD, 2, listOf("a", "b"), 1))
        assertThrows(IllegalArgumentException::class.java) { a_2.h(zzbk.ADD, 3, listOf("a"), 0) }
        // Two calls with the same text must give unequal results.
        assertNotEquals(a_2.i("x"), a_2.i("x"))
        // The second argument is expected in front of the builder's text.
        assertEquals("ab", a_2.j(StringBuilder("b"), "a"))
        // Expected to lowercase the text under the root locale.
        assertEquals("title", a_2.k(Locale.ROOT, null, "TITLE", Locale.ROOT, null))
        assertEquals(mapOf("k" to "v"), a_2.l("k", "v"))
    }

    @Test
    fun logsAndClock() {
        a_2.n(5, "count ", "N")
        a_2.q("value", "prefix ", "Q")
        a_2.x("str ", "prefix", "X")
        a_2.p(zzic(), "problem")
        a_2.w(zzic(), "warning")
        // Each tag must log exactly once, with the message built from the prefix and the value.
        assertEquals(listOf("count 5", "prefix value", "str prefix"), listOf("N", "Q", "X").map { ShadowLog.getLogsForTag(it).single().msg })
        // The X tag must log at ERROR level.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("X").single().type)
        // The FA tag is expected to get the problem at ERROR and the warning at WARN.
        assertEquals(listOf(Log.ERROR to "problem", Log.WARN to "warning"), ShadowLog.getLogsForTag("FA").map { it.type to it.msg })

        val before = System.currentTimeMillis()
        val bundle = Bundle().also { a_2.o(it, "at") }
        // The stored value must fall between clock readings taken before and after the call.
        assertTrue(bundle.getLong("at") in before..System.currentTimeMillis())
    }

    @Test
    fun inertMediationEntry() {
        val entry = ll()
        entry.a(object : g9_2 {})
        entry.b()
        // The entry is expected to report REQUESTING after it gets a listener.
        assertEquals(d9_2.REQUESTING, entry.e())
        // Every getter, and the call with a request and a callback, are expected to return null.
        assertEquals(listOf(null, null, null, null), listOf(entry.a(), entry.c(), entry.d(), entry.a(MediationRequest()) { _: Any? -> Unit }))
    }
}
