/*
 * Serializes UShortArray values by encoding each element through an inline element encoder as a
 * signed short, and decodes the same way. Decoded shorts are appended to a ShortArrayBuilder after
 * checkCapacity. toBuilder reinterprets an existing array so new elements extend it.
 */
package serialization.primitives

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
@PublishedApi
@Suppress("UNSUPPORTED_FAKE_OVERRIDE")
internal object ShortArraySerializer : PrimitiveArraySerializer<UShortArray, ShortArrayBuilder>(UShortSerializer) {

    override fun UShortArray.collectionSize() = size

    override fun writeElements(
        encoder: CompositeEncoder,
        content: UShortArray,
        size: Int
    ) {
        for (index in 0 until size)
            // toShort keeps the bits, so 65535 is written as -1 and comes back as 65535 once the
            // buffer is viewed as unsigned.
            encoder.encodeInlineElement(descriptor, index).encodeShort(content[index].toShort())
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ShortArrayBuilder,
        checkIndex: Boolean
    ) {
        val element = decoder.decodeInlineElement(descriptor, index).decodeShort()
        builder.checkCapacity()
        builder.buffer[builder.position ++] = element
    }

    override fun UShortArray.toBuilder() = ShortArrayBuilder().apply {
        buffer = this@toBuilder.asShortArray()
        position = buffer.size

        ensureCapacity(10)
    }

    override fun empty() = ShortArray(0).asUShortArray()
}
