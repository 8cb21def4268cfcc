/*
 * Converts CustomerRegistration to and from kotlinx.serialization formats, one element at a time.
 * The descriptor fixes eight optional elements whose indices 0 to 7 follow the constructor order,
 * and childSerializers, deserialize and serialize all rely on that numbering. Decoding records
 * each element it reads as one bit in a mask, then hands the mask and the raw values to the
 * bitmask constructor, which fills in defaults for unset bits. Encoding writes each field under
 * its index and can leave out fields that equal their defaults, which then decode back as those
 * defaults.
 */
package app.network2

import com.dorravex.model.api.BusinessRegistration
import com.dorravex.model.theme.account.Address
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * As a singleton, the descriptor and its element list are built once and shared by every call.
 */
object CustomerRegistrationSerializer : GeneratedSerializer<CustomerRegistration> {
    /**
     * A val assigned only in the init block, so that block must set it before any method reads it.
     */
    override val descriptor: SerialDescriptor

    init {
        // The element count of eight must equal the number of addElement calls below, and the
        // order of those calls defines indices 0 to 7.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.dorravex.network.CustomerRegistration", this, 8)
        // The true flag marks each element optional, so input may lack it and the constructor then
        // supplies the default.
        serialClassDesc.addElement("emailAddress", true)
        serialClassDesc.addElement("password", true)
        serialClassDesc.addElement("firstName", true)
        serialClassDesc.addElement("lastName", true)
        serialClassDesc.addElement("phoneNumber", true)
        serialClassDesc.addElement("billingAddress", true)
        serialClassDesc.addElement("shippingAddress", true)
        serialClassDesc.addElement("businessRegistration", true)
        descriptor = serialClassDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Positions match element indices, and the last entry is nullable because only
        // businessRegistration may hold null.
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), com.dorravex.model.theme.account.Address.Companion.serializer(), com.dorravex.model.theme.account.Address.Companion.serializer(), BusinessRegistration.Companion.serializer().nullable)
    }

    /**
     * Reads elements in whatever order the decoder reports them until it signals the end, then
     * builds the result from the collected values and mask.
     */
    public override fun deserialize(decoder: Decoder): CustomerRegistration {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        compositeDecoder.decodeSequentially()
        // bitMask0 gains the bit 1 shl index for each element read, so reading only emailAddress
        // and billingAddress gives 1 or 32 = 33.
        var bitMask0: Int
        var z: Boolean
        // obj, obj2 and obj3 hold businessRegistration, billingAddress and shippingAddress as Any?
        // until they are cast back at construction.
        var obj: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var emailAddress: String? = null
        var password: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        z = true
        bitMask0 = 0
        while (z) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(this.descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    z = false
                }

                0 -> {
                    emailAddress = compositeDecoder.decodeStringElement(this.descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    password = compositeDecoder.decodeStringElement(this.descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    firstName = compositeDecoder.decodeStringElement(this.descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    lastName = compositeDecoder.decodeStringElement(this.descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    phoneNumber = compositeDecoder.decodeStringElement(this.descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    // The earlier value is passed back in, so if the element repeats, the decoder
                    // receives what was read before. A repeated string element simply keeps the
                    // later value.
                    obj2 = compositeDecoder.decodeSerializableElement(this.descriptor, 5, com.dorravex.model.theme.account.Address.Companion.serializer(), obj2)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    obj3 = compositeDecoder.decodeSerializableElement(this.descriptor, 6, com.dorravex.model.theme.account.Address.Companion.serializer(), obj3)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    // Element 7 uses the nullable decode path, so an explicit null is accepted and
                    // still sets bit 128, leaving the field null just as absence would.
                    obj = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 7, BusinessRegistration.Companion.serializer(), obj)
                    bitMask0 = bitMask0 or 128
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(this.descriptor)
        // An element that was not read leaves its bit clear and its variable null, and the
        // constructor swaps in the default. A set bit among the first seven means a non-null value
        // was decoded, so the constructor's !! holds.
        return CustomerRegistration(bitMask0, emailAddress, password, firstName, lastName, phoneNumber, obj2 as com.dorravex.model.theme.account.Address?, obj3 as com.dorravex.model.theme.account.Address?, obj as BusinessRegistration?)
    }

    /**
     * Writes each element only when the encoder check passes or the field differs from its
     * default. Omitted fields decode back to that default.
     */
    public override fun serialize(encoder: Encoder, value: CustomerRegistration) {
        val beginStructure = encoder.beginStructure(this.descriptor)
        // For example, emailAddress = "" is skipped unless n(descriptor) returns true, while a
        // non-empty email is always written.
        if (beginStructure.n(this.descriptor) || value.emailAddress != "") {
            beginStructure.encodeStringElement(this.descriptor, 0, value.emailAddress)
        }
        if (beginStructure.n(this.descriptor) || value.password != "") {
            beginStructure.encodeStringElement(this.descriptor, 1, value.password)
        }
        if (beginStructure.n(this.descriptor) || value.firstName != "") {
            beginStructure.encodeStringElement(this.descriptor, 2, value.firstName)
        }
        if (beginStructure.n(this.descriptor) || value.lastName != "") {
            beginStructure.encodeStringElement(this.descriptor, 3, value.lastName)
        }
        if (beginStructure.n(this.descriptor) || value.phoneNumber != "") {
            beginStructure.encodeStringElement(this.descriptor, 4, value.phoneNumber)
        }
        // The comparison is against a freshly built Address(), so Address's own equality decides
        // whether the billing address is written.
        if (beginStructure.n(this.descriptor) || value.billingAddress != Address()) {
            beginStructure.encodeSerializableElement(this.descriptor, 5, com.dorravex.model.theme.account.Address.Companion.serializer(), value.billingAddress)
        }
        if (beginStructure.n(this.descriptor) || value.shippingAddress != Address()) {
            beginStructure.encodeSerializableElement(this.descriptor, 6, com.dorravex.model.theme.account.Address.Companion.serializer(), value.shippingAddress)
        }
        // Only a non-null businessRegistration passes the second test, so the nullable encode sees
        // null only when the first check is true.
        if (beginStructure.n(this.descriptor) || value.businessRegistration != null) {
            beginStructure.encodeNullableSerializableElement(this.descriptor, 7, BusinessRegistration.Companion.serializer(), value.businessRegistration)
        }
        beginStructure.endStructure(this.descriptor)
    }
}
