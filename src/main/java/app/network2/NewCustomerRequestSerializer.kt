/*
 * Converts NewCustomerRequest to and from kotlinx.serialization formats through a descriptor of
 * five optional elements, indexed 0 to 4 in constructor order. Decoding collects values as they
 * arrive, marks each one in a bitmask and passes both to the bitmask constructor. Encoding skips
 * empty names and null optional fields unless defaults are encoded. childSerializers, deserialize
 * and serialize must use the same serializer for each index, including the xz.d_2 result used for
 * metafields.
 */
package app.network2

import com.dorravex.model.api.product.MetaFieldConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NewCustomerRequestSerializer : GeneratedSerializer<NewCustomerRequest> {
    /**
     * Built once when the object initializes. The five addElement calls fix the indices used
     * throughout, and every element is marked optional.
     */
    override val descriptor: SerialDescriptor = run {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.dorravex.network.NewCustomerRequest", NewCustomerRequestSerializer, 5)
        serialClassDesc.addElement("firstName", true)
        serialClassDesc.addElement("lastName", true)
        serialClassDesc.addElement("phoneNumber", true)
        serialClassDesc.addElement("metafields", true)
        serialClassDesc.addElement("loyaltyOptIn", true)
        serialClassDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 2 to 4 are nullable to match phoneNumber, metafields and loyaltyOptIn, while the
        // names use the plain string serializer.
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer().nullable, xz.d_2(MetaFieldConfig.serializer(), 0).nullable, Boolean.serializer().nullable)
    }

    /**
     * Loops until the decoder reports -1, accepting elements in any order. An index outside 0 to 4
     * throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): NewCustomerRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        // obj, obj2 and obj3 hold phoneNumber, metafields and loyaltyOptIn as Any? until the final
        // casts.
        var obj: Any? = null
        var bitMask0 = 0
        var z = true
        var obj2: Any? = null
        var obj3: Any? = null
        var firstName: String? = null
        var lastName: String? = null
        while (z) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    z = false
                }

                0 -> {
                    firstName = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    lastName = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    // On the nullable path, an explicit null still sets bit 4 and produces the
                    // same null as absence.
                    obj = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), obj)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    // The earlier value is passed in, which matters only if metafields appears
                    // twice in the input.
                    obj2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, xz.d_2(MetaFieldConfig.serializer(), 0), obj2)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    obj3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), obj3)
                    // UShort.SIZE_BITS is 16, which is 0x10, the bit the constructor checks for
                    // loyaltyOptIn.
                    bitMask0 = bitMask0 or kotlin.UShort.SIZE_BITS
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input holding only firstName and loyaltyOptIn, bitMask0 is 1 or 16 = 17, so lastName
        // becomes "" and phoneNumber and metafields become null.
        return NewCustomerRequest(bitMask0, firstName, lastName, obj as String?,  obj2 as List<MetaFieldConfig>?, obj3 as Boolean?)
    }

    /**
     * Writes elements in index order, each through the same serializer that deserialize reads it
     * with.
     */
    override fun serialize(encoder: Encoder, value: NewCustomerRequest) {
        val beginStructure = encoder.beginStructure(descriptor)
        // Empty names are omitted unless the format encodes defaults. They decode back to "".
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.firstName != "") {
            beginStructure.encodeStringElement(descriptor, 0, value.firstName)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.lastName != "") {
            beginStructure.encodeStringElement(descriptor, 1, value.lastName)
        }
        // Null optional fields are omitted unless the format encodes defaults, and absence decodes back
        // to null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.phoneNumber != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.phoneNumber)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.metafields != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, xz.d_2(MetaFieldConfig.serializer(), 0), value.metafields)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.loyaltyOptIn != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.loyaltyOptIn)
        }
        beginStructure.endStructure(descriptor)
    }
}
