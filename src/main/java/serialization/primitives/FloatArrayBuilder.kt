/*
 * Accumulates floats in a growable buffer where position counts the filled slots; build returns a
 * copy trimmed to position.
 */
package serialization.primitives

@OptIn(ExperimentalUnsignedTypes::class)
@PublishedApi
@Suppress("UNSUPPORTED_FAKE_OVERRIDE")
internal class FloatArrayBuilder : PrimitiveArrayBuilder<FloatArray>() {

    @JvmField var buffer: FloatArray = FloatArray(0)

    override var position: Int = 0

    override fun build() = buffer.copyOf(position)

    override fun ensureCapacity(index: Int) {
        if (buffer.size < index) {
            // Growth at least doubles: asking for 5 slots on a 4-slot buffer gives 8, asking for
            // 20 gives 20.
            val newSize = index.coerceAtLeast(buffer.size * 2)
            buffer = buffer.copyOf(newSize)
        }
    }
}
