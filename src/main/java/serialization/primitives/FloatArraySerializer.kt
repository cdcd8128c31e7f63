/*
 * Serializes FloatArray values as float elements under the shared descriptor. Writing emits
 * indices 0 until size in order. Reading decodes one element at a time and appends it to a
 * FloatArrayBuilder after calling checkCapacity. toBuilder seeds a builder with an existing array,
 * so decoded elements follow its current contents.
 */
package serialization.primitives

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
@PublishedApi
@Suppress("UNSUPPORTED_FAKE_OVERRIDE")
internal object FloatArraySerializer : PrimitiveArraySerializer<FloatArray, FloatArrayBuilder>(FloatSerializer) {

    override fun FloatArray.collectionSize() = size

    override fun writeElements(
        encoder: CompositeEncoder,
        content: FloatArray,
        size: Int
    ) {
        for (index in 0 until size)
            encoder.encodeFloatElement(descriptor, index, content[index])
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: FloatArrayBuilder,
        checkIndex: Boolean
    ) {
        val element = decoder.decodeFloatElement(descriptor, index)
        builder.checkCapacity()
        builder.buffer[builder.position ++] = element
    }

    override fun FloatArray.toBuilder() = FloatArrayBuilder().apply {
        buffer = this@toBuilder
        // Position starts at the original length, so appends land after the existing elements even
        // when padding adds slots.
        position = buffer.size

        // Arrays shorter than ten elements are copied up to ten slots; longer ones stay as they
        // are.
        ensureCapacity(10)
    }

    override fun empty() = FloatArray(0)
}
