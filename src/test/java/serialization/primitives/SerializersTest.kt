/*
 * Round-trips FloatArraySerializer and ShortArraySerializer through kotlinx.serialization's
 * default Json, and checks that merge appends decoded values onto an existing array.
 * ShortArraySerializer works on UShortArray, which is why the class opts in to experimental
 * unsigned types.
 */
package serialization.primitives

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalUnsignedTypes::class)
class SerializersTest {
    @Test
    fun floatArraysRoundTrip() {
        val json = Json.encodeToString(FloatArraySerializer, floatArrayOf(1.5f, -2f, 0f))
        // Whole floats are written with a fraction, so -2f becomes -2.0.
        assertEquals("[1.5,-2.0,0.0]", json)
        assertArrayEquals(floatArrayOf(1.5f, -2f, 0f), Json.decodeFromString(FloatArraySerializer, json), 0f)
        assertArrayEquals(FloatArray(0), Json.decodeFromString(FloatArraySerializer, "[]"), 0f)
    }

    @Test
    fun unsignedShortArraysRoundTrip() {
        // 32768 and 65535 lie above Short.MAX_VALUE, so this checks that the full unsigned range
        // survives both directions.
        val values = ushortArrayOf(0u, 1u, 32768u, 65535u)
        val json = Json.encodeToString(ShortArraySerializer, values)
        assertEquals("[0,1,32768,65535]", json)
        assertEquals(values.toList(), Json.decodeFromString(ShortArraySerializer, json).toList())
    }

    @Test
    fun decodingOntoAnExistingArrayAppendsAndGrows() {
        // merge is wrapped in a DeserializationStrategy because decodeFromString takes a strategy.
        // The result keeps 9 and 8, then appends the twelve decoded values, 14 in all, so the
        // array has to grow well past its starting size.
        val onto = object : DeserializationStrategy<FloatArray> {
            override val descriptor = FloatArraySerializer.descriptor
            override fun deserialize(decoder: Decoder) = FloatArraySerializer.merge(decoder, floatArrayOf(9f, 8f))
        }
        val decoded = Json.decodeFromString(onto, (1..12).joinToString(",", "[", "]"))
        assertArrayEquals(floatArrayOf(9f, 8f) + FloatArray(12) { it + 1f }, decoded, 0f)

        val shorts = object : DeserializationStrategy<UShortArray> {
            override val descriptor = ShortArraySerializer.descriptor
            override fun deserialize(decoder: Decoder) = ShortArraySerializer.merge(decoder, ushortArrayOf(7u))
        }
        // [65535] merged onto [7] gives [7, 65535].
        assertEquals(listOf<UShort>(7u, 65535u), Json.decodeFromString(shorts, "[65535]").toList())
    }
}
