/*
 * Converts SubscriptionData to and from a structured encoding with one optional element,
 * subscriptions, encoded as a list whose items use SubscriptionSerializer.instance. Deserializing
 * loops over element indices until the decoder reports -1. Any other index throws
 * UnknownFieldException. When the list never appeared, the result comes from the no-argument
 * constructor. Serializing omits the list when it equals EmptyLists.INSTANCE, unless the encoder
 * asks for defaults.
 */
package app.network2

import app.util.collections.EmptyLists
import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import generated.ArrayListSerializer
import generated.GeneratedSerializer
import generated.PluginGeneratedSerialDescriptor
import serialization.KSerializer
import serialization.UnknownFieldException
import shared.EmptySerializers
import ui.ProductCellComposables

object SubscriptionDataSerializer : GeneratedSerializer<SubscriptionData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorravex.network.SubscriptionData",
            this,
            1,
        ).apply {
            addElement("subscriptions", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ArrayListSerializer(SubscriptionSerializer.instance, 0))

    override fun deserialize(decoder: Decoder): SubscriptionData {
        val input = decoder.beginStructure(descriptor)
        // Typed Any? so it can be passed back as the previous value and cast only once decoding
        // ends.
        var subscriptions: Any? = null
        input.decodeSequentially()
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // A repeated key passes the list read so far as the previous value.
                0 -> subscriptions = input.decodeSerializableElement(descriptor, 0, ArrayListSerializer(SubscriptionSerializer.instance, 0), subscriptions)
                -1 -> done = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An absent element keeps the class default.
        return if (subscriptions == null) {
            SubscriptionData()
        } else {
            // The cast relies on the element serializer having built a list of Subscription2
            // items.
            SubscriptionData(subscriptions = subscriptions as List<Subscription2>)
        }
    }

    override fun serialize(encoder: Encoder, value: SubscriptionData) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.subscriptions != EmptyLists.INSTANCE) {
            output.encodeSerializableElement(descriptor, 0, ArrayListSerializer(SubscriptionSerializer.instance, 0), value.subscriptions)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_SERIALIZER_ARRAY
}
