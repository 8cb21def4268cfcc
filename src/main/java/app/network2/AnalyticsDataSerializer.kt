/*
 * Hand-written kotlinx serializer that reads and writes AnalyticsData as a structure with one
 * optional "utm_params" string list. The descriptor fixes the element name and index 0, and
 * deserialize and serialize both address the list by that index. On decode, a missing key yields
 * the class default (an empty list). On encode, an empty list is left out unless the encoder asks
 * for defaults.
 */
package app.network2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AnalyticsDataSerializer : GeneratedSerializer<AnalyticsData> {
    /**
     * The `true` flag marks "utm_params" as optional, so input without it decodes without error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorravex.network.AnalyticsData", this, 1).also {
            it.addElement("utm_params", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(String.serializer())
    )

    override fun deserialize(decoder: Decoder): AnalyticsData {
        val dec = decoder.beginStructure(descriptor)
        // Records whether the key appeared, so an absent key falls back to the constructor
        // default.
        var set = false
        var list: List<String>? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    list = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        ListSerializer(String.serializer()),
                        list
                    )
                    set = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // If the key never appeared, the no-argument constructor supplies `emptyList()`.
        return if (set) (AnalyticsData(list as List<String>)) else (AnalyticsData())
    }

    override fun serialize(encoder: Encoder, value: AnalyticsData) {
        val enc = encoder.beginStructure(descriptor)
        // When the format skips defaults, an empty list is not written. For example,
        // `AnalyticsData()` encodes as an empty object.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.utmParams != emptyList<String>()) {
            enc.encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(String.serializer()),
                value.utmParams
            )
        }
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
