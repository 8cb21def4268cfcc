/*
 * Converts SubscriptionManagementRequest using a two-element descriptor in which subscriptionId is
 * required and updatedDate is optional. Decoding marks each read element in a bitmask and leaves
 * the bitmask constructor to reject input that lacks the id. Encoding always writes the id, and
 * writes the date only when it is present or when defaults are encoded.
 */
package app.network2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SubscriptionManagementRequestSerializer : GeneratedSerializer<SubscriptionManagementRequest> {
	override val descriptor: SerialDescriptor = run {
		val serialClassDesc = PluginGeneratedSerialDescriptor("com.dorravex.network.SubscriptionManagementRequest", SubscriptionManagementRequestSerializer, 2)
		// false makes subscriptionId required, which agrees with the constructor throwing when bit
		// 1 is clear.
		serialClassDesc.addElement("subscriptionId", false)
		serialClassDesc.addElement("updatedDate", true)
		serialClassDesc
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf<KSerializer<*>>(String.serializer(), String.serializer().nullable)
	}

	/**
	 * Reads elements in any order until the decoder reports -1, and any other index throws
	 * UnknownFieldException.
	 */
	override fun deserialize(decoder: Decoder): SubscriptionManagementRequest {
		val compositeDecoder = decoder.beginStructure(descriptor)
		compositeDecoder.decodeSequentially()
		var obj: Any? = null
		var bitMask0 = 0
		var z = true
		var subscriptionId: String? = null
		while (z) {
			val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
			when (decodeElementIndex) {
				-1 -> {
					z = false
				}

				0 -> {
					subscriptionId = compositeDecoder.decodeStringElement(descriptor, 0)
					bitMask0 = bitMask0 or 1
				}

				1 -> {
					// On the nullable path, an explicit null date sets bit 2 yet leaves
					// updatedDate null.
					obj = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), obj)
					bitMask0 = bitMask0 or 2
				}

				else -> throw UnknownFieldException(decodeElementIndex)
			}
		}
		compositeDecoder.endStructure(descriptor)
		// With only the id read, the mask is 1 and the date is null. With neither read, the mask
		// is 0 and the constructor throws SerializationException.
		return SubscriptionManagementRequest(bitMask0, subscriptionId, obj as String?)
	}

	override fun serialize(encoder: Encoder, value: SubscriptionManagementRequest) {
		val beginStructure = encoder.beginStructure(descriptor)
		// Written unconditionally, since the id has no default to fall back on when decoding.
		beginStructure.encodeStringElement(descriptor, 0, value.subscriptionId)
		// A null updatedDate is omitted unless shouldEncodeElementDefault(descriptor, 1) is true.
		if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.updatedDate != null) {
			beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.updatedDate)
		}
		beginStructure.endStructure(descriptor)
	}
}
