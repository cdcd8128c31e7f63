/*
 * Stores unsigned shorts in a signed ShortArray buffer; build copies the filled prefix and
 * reinterprets it as UShortArray with the bits unchanged.
 */
package serialization.primitives

@OptIn(ExperimentalUnsignedTypes::class)
@PublishedApi
@Suppress("UNSUPPORTED_FAKE_OVERRIDE")
internal class ShortArrayBuilder : PrimitiveArrayBuilder<UShortArray>() {

    @JvmField var buffer: ShortArray = ShortArray(0)

    override var position: Int = 0

    override fun build() = buffer.copyOf(position).asUShortArray()

    override fun ensureCapacity(index: Int) {
        if (buffer.size < index) {
            // An empty buffer doubles to zero, so the requested index alone sets the new size.
            val newSize = index.coerceAtLeast(buffer.size * 2)
            buffer = buffer.copyOf(newSize)
        }
    }
}
