/*
 * kotlinx.serialization support for primitive arrays. Subclasses say how to size, write, read and
 * rebuild one array type, and this base encodes the array as a list. Decoding goes through merge,
 * which copies any previous array into a builder, adds decoded elements after the existing ones
 * and then builds the result. The builder's position is where the next element goes.
 */
package serialization.primitives

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal val FloatSerializer = Float.serializer()

internal val UShortSerializer = UShort.serializer()

/**
 * Serializes a primitive array as a list of its elements; decoding fills a builder, which
 * merge starts from an existing array's elements.
 */
internal abstract class PrimitiveArraySerializer<Array, Builder : PrimitiveArrayBuilder<Array>>(
    elementSerializer: KSerializer<*>,
) : KSerializer<Array> {
    // The list's descriptor, so formats see the array exactly as a List of the element type.
    override val descriptor: SerialDescriptor = ListSerializer(elementSerializer).descriptor

    abstract fun Array.collectionSize(): Int

    abstract fun writeElements(encoder: CompositeEncoder, content: Array, size: Int)

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    abstract fun Array.toBuilder(): Builder

    abstract fun empty(): Array

    override fun serialize(encoder: Encoder, value: Array) {
        val size = value.collectionSize()
        // The size is given up front so that formats which write a length prefix can do so.
        val composite = encoder.beginCollection(descriptor, size)
        writeElements(composite, value, size)
        composite.endStructure(descriptor)
    }

    // Plain decoding is a merge into an empty array.
    override fun deserialize(decoder: Decoder): Array = merge(decoder, null)

    fun merge(decoder: Decoder, previous: Array?): Array {
        val builder = (previous ?: empty()).toBuilder()
        // start is the length of the previous array, so decoded index i lands at start + i;
        // merging [1, 2] with a decoded [3] writes 3 at index 2 and gives [1, 2, 3].
        val start = builder.position
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            // A sequential format gives the size first, so capacity is reserved once, and indices
            // arrive in order with no check needed.
            builder.ensureCapacity(start + size)
            for (index in 0 until size) readElement(composite, start + index, builder, false)
        } else {
            while (true) {
                // Otherwise the format reports each index until DECODE_DONE, and readElement is
                // asked to check every one.
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(composite, start + index, builder, true)
            }
        }
        // The structure must be ended after the last element and before build.
        composite.endStructure(descriptor)
        return builder.build()
    }
}

internal abstract class PrimitiveArrayBuilder<Array> {
    /**
     * Number of elements filled so far, which is also the index of the next one.
     */
    abstract val position: Int

    abstract fun build(): Array

    /**
     * Takes a total required count; checkCapacity passes position + 1 by default.
     */
    abstract fun ensureCapacity(index: Int)

    /** Makes room for one more element after position. */
    fun checkCapacity(requiredCapacity: Int = position + 1) = ensureCapacity(requiredCapacity)
}
