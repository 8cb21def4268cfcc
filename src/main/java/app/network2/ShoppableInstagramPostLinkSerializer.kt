/*
 * Hand-written kotlinx serializer for ShoppableInstagramPostLink with eight optional elements.
 * Element indices 0 to 7 follow the constructor order, and the descriptor, decode loop and encode
 * branches all depend on that order. Decoding tracks which keys appeared in a bitmask so that
 * absent strings can take their defaults. Encoding writes an element only if it differs from its
 * default or the encoder requests defaults.
 */
package app.network2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ShoppableInstagramPostLinkSerializer : GeneratedSerializer<ShoppableInstagramPostLink> {
    /**
     * Each element is added as optional. Reordering these lines would shift the indices that
     * deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorravex.network.ShoppableInstagramPostLink", this, 8).also {
            it.addElement("productId", true)
            it.addElement("productHandle", true)
            it.addElement("productImageUrl", true)
            it.addElement("productPrice", true)
            it.addElement("productName", true)
            it.addElement("preCalculatedPercentage", true)
            it.addElement("x", true)
            it.addElement("y", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        Double.serializer(),
        Double.serializer(),
    )

    override fun deserialize(decoder: Decoder): ShoppableInstagramPostLink {
        val dec = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read (0x1 for index 0 through 0x80 for index 7). Only
        // bits 0x8 and 0x10 are checked later.
        var set0 = 0
        // Starting values match the constructor defaults for the fields that are not
        // bitmask-checked, so absent keys keep their defaults.
        var p0: String? = null
        var p1: String? = null
        var p2: String? = null
        var p3: String? = null
        var p4: String? = null
        var p5 = false
        var p6 = 0.0
        var p7 = 0.0

        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Nullable decoding stores an explicit JSON null as null, which is distinct from
                // the key being absent.
                0 -> { p0 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), p0); set0 = set0 or 0x1 }
                1 -> { p1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), p1); set0 = set0 or 0x2 }
                2 -> { p2 = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), p2); set0 = set0 or 0x4 }
                3 -> { p3 = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), p3); set0 = set0 or 0x8 }
                4 -> { p4 = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), p4); set0 = set0 or 0x10 }
                5 -> { p5 = dec.decodeBooleanElement(descriptor, 5); set0 = set0 or 0x20 }
                6 -> { p6 = dec.decodeDoubleElement(descriptor, 6); set0 = set0 or 0x40 }
                7 -> { p7 = dec.decodeDoubleElement(descriptor, 7); set0 = set0 or 0x80 }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // Absent price and name fall back to their empty-string defaults.
        return ShoppableInstagramPostLink(
            p0,
            p1,
            p2,
            if ((set0 and 0x8) != 0) p3 else "",
            if ((set0 and 0x10) != 0) p4 else "",
            p5,
            p6,
            p7
        )
    }

    override fun serialize(encoder: Encoder, value: ShoppableInstagramPostLink) {
        val enc = encoder.beginStructure(descriptor)
        // The first three fields default to null, so they are written only when non-null (or when
        // defaults are requested).
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.productId != null) {
            enc.encodeNullableSerializableElement(
                descriptor, 0,
                String.serializer(), value.productId
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.productHandle != null) {
            enc.encodeNullableSerializableElement(
                descriptor, 1,
                String.serializer(), value.productHandle
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.productImageUrl != null) {
            enc.encodeNullableSerializableElement(
                descriptor, 2,
                String.serializer(), value.productImageUrl
            )
        }
        // The default here is "", so a null price counts as non-default and is written out as
        // null.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.productPrice != "") {
            enc.encodeNullableSerializableElement(
                descriptor, 3,
                String.serializer(), value.productPrice
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.productName != "") {
            enc.encodeNullableSerializableElement(
                descriptor, 4,
                String.serializer(), value.productName
            )
        }
        // False is the default, so it is written only when true or when defaults are requested.
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.preCalculatedPercentage != false) {
            enc.encodeBooleanElement(descriptor, 5, value.preCalculatedPercentage)
        }
        // Boxed `equals` compares exactly, so -0.0 is treated as different from 0.0 and is
        // written. Only a positive zero is skipped.
        if (enc.shouldEncodeElementDefault(descriptor, 6) || !value.x.equals(0.0)) {
            enc.encodeDoubleElement(descriptor, 6, value.x)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || !value.y.equals(0.0)) {
            enc.encodeDoubleElement(descriptor, 7, value.y)
        }
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
