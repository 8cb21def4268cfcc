/*
 * Converts a BusinessRegistrationRequest to and from a structured encoding with one optional,
 * nullable element named businessRegistration. Deserializing opens the structure, reads element
 * indices until the decoder signals the end, and builds the request from the registration it read.
 * When the element never appears, the registration is left null. Serializing writes the element
 * only when it is non-null or the encoder asks for defaults, so a request without a registration
 * can produce an empty structure.
 */
package app.network2

import builtins.NullableSerializers
import com.dorravex.model.api.BusinessRegistration
import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import generated.GeneratedSerializer
import generated.PluginGeneratedSerialDescriptor
import serialization.KSerializer
import serialization.UnknownFieldException
import shared.EmptySerializers

object BusinessRegistrationRequestSerializer : GeneratedSerializer<BusinessRegistrationRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorravex.network.BusinessRegistrationRequest",
            this,
            1,
        ).apply {
            // Marked optional so input that omits the key still decodes, falling back to null.
            addElement("businessRegistration", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(NullableSerializers.nullable(BusinessRegistration.serializer))

    override fun deserialize(decoder: Decoder): BusinessRegistrationRequest {
        val input = decoder.beginStructure(descriptor)
        var registration: BusinessRegistration? = null
        input.decodeSequentially()
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // Passes the value read so far as the previous value for the element serializer.
                0 -> registration = input.decodeNullableSerializableElement(descriptor, 0, BusinessRegistration.serializer, registration)
                -1 -> done = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return BusinessRegistrationRequest(registration)
    }

    override fun serialize(encoder: Encoder, value: BusinessRegistrationRequest) {
        val output = encoder.beginStructure(descriptor)
        // A null registration is left out unless the format is set to encode default values.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.businessRegistration != null) {
            output.encodeNullableSerializableElement(descriptor, 0, BusinessRegistration.serializer, value.businessRegistration)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_SERIALIZER_ARRAY
}
