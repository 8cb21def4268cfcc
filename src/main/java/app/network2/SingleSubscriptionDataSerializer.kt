/*
 * Hand-written kotlinx serializer for SingleSubscriptionData, a structure with one required
 * "subscription" element. Both directions delegate the element to SubscriptionSerializer at index
 * 0. Decoding rejects input that lacks the element instead of supplying a default, and encoding
 * always writes it.
 */
package app.network2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SingleSubscriptionDataSerializer : GeneratedSerializer<SingleSubscriptionData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorravex.network.SingleSubscriptionData", this, 1).also {
            // The `false` flag marks "subscription" as required, which is why no default is ever
            // used.
            it.addElement("subscription", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SubscriptionSerializer)

    override fun deserialize(decoder: Decoder): SingleSubscriptionData {
        val dec = decoder.beginStructure(descriptor)
        var set = 0
        var sub: Subscription2? = null

        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value decoded earlier is passed back in, so a repeated key goes through
                    // the serializer again with that value.
                    sub = dec.decodeSerializableElement(descriptor, 0, SubscriptionSerializer, sub)
                    set = set or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // "subscription" is required.
        if ((set and 0x1) != 0x1) throwMissingFieldException(set, 0x1, descriptor)
        // Reaching here means bit 0x1 was set, so `sub` was assigned by the decode branch.
        return SingleSubscriptionData(sub!!)
    }

    override fun serialize(encoder: Encoder, value: SingleSubscriptionData) {
        val enc = encoder.beginStructure(descriptor)
        // The element is written unconditionally because a required element has no default to
        // compare against.
        enc.encodeSerializableElement(descriptor, 0, SubscriptionSerializer, value.subscription)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
