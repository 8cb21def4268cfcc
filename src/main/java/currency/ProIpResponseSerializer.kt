/*
 * kotlinx.serialization serializer for ProIpResponse that maps the JSON keys lat and lon onto
 * latitude and longitude. The descriptor built once in init drives both directions: deserialize
 * loops on decodeElementIndex and stores each value by element index, and serialize writes the
 * elements under the same indices. All four elements are optional, so decoding falls back to empty
 * strings or null for missing keys. Encoding skips any field that still holds its default unless
 * the format asks for defaults to be written.
 */
package currency

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProIpResponseSerializer : GeneratedSerializer<ProIpResponse> {
    override val descriptor: SerialDescriptor

    init {
        // The element order here fixes indices 0 to 3 used in childSerializers, deserialize and
        // serialize, so reordering elements means changing all three.
        val generatedDescriptor = buildClassSerialDescriptor("com.dorravex.data.currency.CurrencyEndpoint.ProIpResponse") {
        element("countryCode", String.serializer().descriptor, isOptional = true)
        element("query", String.serializer().descriptor, isOptional = true)
        element("lat", Double.serializer().nullable.descriptor, isOptional = true)
        element("lon", Double.serializer().nullable.descriptor, isOptional = true) }
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val doubleSerializer = Double.serializer()
        // Must follow descriptor order: two strings, then two nullable doubles.
        return arrayOf(stringSerializer, stringSerializer, doubleSerializer.nullable, doubleSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ProIpResponse {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        composite.decodeSequentially()
        var latitude: Double? = null
        var longitude: Double? = null
        var running = 1
        var countryCode: String? = null
        var query: String? = null
        // Loops until decodeElementIndex returns -1; for example {"lat":1.5} yields index 2, then
        // -1, giving countryCode "", query "", latitude 1.5, longitude null.
        while (running > 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> running = 0
                0 -> countryCode = composite.decodeStringElement(serialDescriptor, 0)
                1 -> query = composite.decodeStringElement(serialDescriptor, 1)
                2 -> {
                    // If lat appears twice, the later value replaces the earlier one.
                    latitude = composite.decodeNullableSerializableElement(serialDescriptor, 2, Double.serializer(), latitude)
                }
                3 -> {
                    longitude = composite.decodeNullableSerializableElement(serialDescriptor, 3, Double.serializer(), longitude)
                }
                else -> throw SerializationException("Unknown field $index")
            }
        }
        composite.endStructure(serialDescriptor)
        // Missing string keys become empty strings, matching the constructor defaults.
        return (ProIpResponse(countryCode ?: "", query ?: "", latitude, longitude))
    }

    override fun serialize(encoder: Encoder, value: ProIpResponse) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // Each element is written when the format requests defaults or the value differs from its
        // default; for example, countryCode "" is omitted unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.countryCode != "") {
            composite.encodeStringElement(serialDescriptor, 0, value.countryCode)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.query != "") {
            composite.encodeStringElement(serialDescriptor, 1, value.query)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.latitude != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, Double.serializer(), value.latitude)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.longitude != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, Double.serializer(), value.longitude)
        }
        composite.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
