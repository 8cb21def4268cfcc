/*
 * Converts SaveAddressesRequest to and from structured formats as two optional Address elements:
 * billingAddress at index 0 and shippingAddress at index 1. Decoding loops over element indices
 * and reads each address with Address.serializer(). It marks what it saw in a bit mask and passes
 * the mask and values to SaveAddressesRequest's mask constructor. Encoding writes an address only
 * when the format requests defaults or the value is not equal to a newly built Address().
 */
package app.network2

import com.dorravex.model.theme.account.Address
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SaveAddressesRequestSerializer : GeneratedSerializer<SaveAddressesRequest> {
    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers(). The
     * count 2 must match the two addElement calls, whose order defines indices 0 and 1, and true
     * marks each element as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorravex.network.SaveAddressesRequest", this, 2).apply {
            addElement("billingAddress", true)
            addElement("shippingAddress", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Address.serializer(),
        Address.serializer(),
    )

    override fun deserialize(decoder: Decoder): SaveAddressesRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var index: Int
        // Both start as null, so an address missing from the input reaches the constructor as null
        // with its mask bit clear.
        var billingAddress: Address? = null
        var shippingAddress: Address? = null
        // The result is not used; elements are always read by index.
        composite.decodeSequentially()
        var done = false
        index = 0
        while (!done) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // The value read so far is passed as the previous value, which is null on the
                    // first read. Bit 1 records billingAddress and bit 2 shippingAddress, so input
                    // with only shippingAddress gives mask 2.
                    billingAddress = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        Address.serializer(),
                        billingAddress
                    )
                    index = index or 1
                }
                1 -> {
                    shippingAddress = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        Address.serializer(),
                        shippingAddress
                    )
                    index = index or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        return SaveAddressesRequest(
            index = index,
            billingAddress = billingAddress,
            shippingAddress = shippingAddress
        )
    }

    override fun serialize(encoder: Encoder, value: SaveAddressesRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Compared by equals with a fresh Address(). An address equal to it is left out of the
        // output unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.billingAddress != Address()) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                Address.serializer(),
                value.billingAddress
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.shippingAddress != Address()) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                Address.serializer(),
                value.shippingAddress
            )
        }
        composite.endStructure(descriptor)
    }
}
