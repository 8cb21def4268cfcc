/*
 * Converts RestockNotificationRequest to and from structured formats as three optional string
 * fields. The descriptor fixes the element order, and both deserialize and serialize address the
 * fields by the indices 0, 1 and 2. Decoding records which fields arrived in a bit mask and passes
 * it to the class's mask constructor, which keeps a read value only when its bit is set. Encoding
 * leaves out empty strings unless the format asks for defaults, so those fields come back as ""
 * when read.
 */
package app.network2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RestockNotificationRequestSerializer :
    GeneratedSerializer<RestockNotificationRequest> {
    /**
     * The order of the element calls sets the indices the decode loop and the encoder use: 0
     * fcmToken, 1 productId, 2 variationId. isOptional lets the input leave out any of them.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorravex.network.RestockNotificationRequest")
            {
                element("fcmToken", String.serializer().descriptor, isOptional = true)
                element("productId", String.serializer().descriptor, isOptional = true)
                element("variationId", String.serializer().descriptor, isOptional = true)
            }

    /**
     * Array positions match the descriptor indices, so there are three string serializers in
     * element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): RestockNotificationRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var index: Int
        // These start as "", the same defaults the constructor uses, so a field missing from the
        // input stays empty.
        var fcmToken: String = ""
        var productId: String = ""
        var variationId: String = ""
        // The result is not used; elements are always read by index.
        composite.decodeSequentially()
        var loop = true
        index = 0
        while (loop) {
            // Reads until the decoder returns -1. Input with only productId "42" gives mask 2 and
            // the result ("", "42", ""). A repeated key overwrites the earlier value and leaves
            // its bit set. Any index other than -1 to 2 throws.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false

                0 -> {
                    fcmToken = composite.decodeStringElement(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    productId = composite.decodeStringElement(descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    variationId = composite.decodeStringElement(descriptor, 2)
                    index = index or 4
                }

                else -> throw SerializationException("Unknown field $elementIndex")
            }
        }
        composite.endStructure(descriptor)
        return RestockNotificationRequest(
            index = index,
            fcmToken = fcmToken,
            productId = productId,
            variationId = variationId
        )
    }

    override fun serialize(encoder: Encoder, value: RestockNotificationRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A field is written when the format wants defaults encoded or its value is not empty.
        // With defaults off, a request holding only productId "42" produces just that one element.
        val shouldEncode = composite.shouldEncodeElementDefault(descriptor, 0) || value.fcmToken != ""
        if (shouldEncode) {
            composite.encodeStringElement(descriptor, 0, value.fcmToken)
        }
        val shouldEncode2 = composite.shouldEncodeElementDefault(descriptor, 1) || value.productId != ""
        if (shouldEncode2) {
            composite.encodeStringElement(descriptor, 1, value.productId)
        }
        val shouldEncode3 = composite.shouldEncodeElementDefault(descriptor, 2) || value.variationId != ""
        if (shouldEncode3) {
            composite.encodeStringElement(descriptor, 2, value.variationId)
        }
        composite.endStructure(descriptor)
    }
}
