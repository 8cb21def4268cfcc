/*
 * Converts BasicCustomerDetailsRequest to and from any kotlinx.serialization format as a structure
 * of four string elements at fixed indexes 0-3. The descriptor, childSerializers, deserialize and
 * serialize all rely on that one index order, so moving an element in one place without the others
 * sends values to the wrong property. Absent keys decode to empty strings, and empty strings are
 * left out on encoding unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.network2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BasicCustomerDetailsRequestSerializer : GeneratedSerializer<BasicCustomerDetailsRequest> {

    /**
     * Every element is marked optional, so input missing any of the four keys still decodes. The
     * object passes itself in so the descriptor can take its element descriptors from
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorravex.network.BasicCustomerDetailsRequest",
            BasicCustomerDetailsRequestSerializer,4).apply {
                this.addElement("firstName",true)
                this.addElement("lastName",true)
                this.addElement("phoneNumber",true)
                this.addElement("email",true)

            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer)
    }

    override fun deserialize(decoder: Decoder): BasicCustomerDetailsRequest {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        // bit mask of the fields that were read
        var seen = 0
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var email: String? = null

        var reading = true
        while (reading) {
            // Keys are handled in whatever order the input gives them. Any index other than
            // DECODE_DONE and 0-3 aborts with UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    firstName = dec.decodeStringElement(descriptor,0)
                    seen = seen or 1
                }
                1 -> {
                    lastName = dec.decodeStringElement(descriptor,1)
                    seen = seen or 2
                }
                2 -> {
                    phoneNumber = dec.decodeStringElement(descriptor,2)
                    seen = seen or 4
                }
                3 -> {
                    email = dec.decodeStringElement(descriptor,3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)

        // A key that never arrived leaves its local null, and that null becomes an empty string
        // here; for input holding only firstName "A", the result is ("A", "", "", "").
        return BasicCustomerDetailsRequest(firstName ?: "",lastName ?: "",phoneNumber ?: "",email ?: "")

    }

    override fun serialize(encoder: Encoder, value: BasicCustomerDetailsRequest) {
        val encoder_ : CompositeEncoder = encoder.beginStructure(descriptor)
        // An empty string is skipped unless the format requests defaults, which matches the empty
        // string that deserialize substitutes for an absent key.
        if (encoder_.shouldEncodeElementDefault(descriptor,0) || value.firstName != "") {
            encoder_.encodeStringElement(descriptor,0,value.firstName)

        }

        if (encoder_.shouldEncodeElementDefault(descriptor,1) || value.lastName != "") {
            encoder_.encodeStringElement(descriptor,1,value.lastName)

        }

        if (encoder_.shouldEncodeElementDefault(descriptor,2) || value.phoneNumber != "") {
            encoder_.encodeStringElement(descriptor,2,value.phoneNumber)

        }

        if (encoder_.shouldEncodeElementDefault(descriptor,3) || value.email != "") {
            encoder_.encodeStringElement(descriptor,3,value.email)

        }

        // This must follow all element writes; it closes the structure opened by beginStructure.
        encoder_.endStructure(descriptor)

    }
}
