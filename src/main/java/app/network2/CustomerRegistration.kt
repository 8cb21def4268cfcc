/*
 * Carries the fields for registering a customer, each with a default so decoding can build a value
 * from partial input. The paired serializer creates it through the bitmask constructor below once
 * it has read its input.
 */
package app.network2

import com.dorravex.model.api.BusinessRegistration
import com.dorravex.model.theme.account.Address
import kotlinx.serialization.Serializable

/**
 * Bits follow declaration order, from 1 for emailAddress up to 0x80 for businessRegistration. For
 * seen = 3 only emailAddress and password are taken from the arguments, and the rest get "",
 * Address() or null. A set bit paired with a null argument for a non-nullable field throws at !!.
 */
@Serializable
data class CustomerRegistration (
    val emailAddress: String = "",
    val password: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val billingAddress: Address = Address(),
    val shippingAddress: Address = Address(),
    val businessRegistration: BusinessRegistration? = null
) {
    // Used by the serializer: a field whose bit is not set in [seen] takes its default value.
    constructor(
        seen: Int,
        emailAddress: String?,
        password: String?,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        billingAddress: Address?,
        shippingAddress: Address?,
        businessRegistration: BusinessRegistration?
    ) : this(
        if ((seen and 1) == 0) "" else emailAddress!!,
        if ((seen and 2) == 0) "" else password!!,
        if ((seen and 4) == 0) "" else firstName!!,
        if ((seen and 8) == 0) "" else lastName!!,
        if ((seen and 0x10) == 0) "" else phoneNumber!!,
        if ((seen and 0x20) == 0) Address() else billingAddress!!,
        if ((seen and 0x40) == 0) Address() else shippingAddress!!,
        if ((seen and 0x80) == 0) null else businessRegistration
    )
}
