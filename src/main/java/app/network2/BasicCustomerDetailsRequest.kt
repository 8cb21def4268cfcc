/*
 * Carries a customer's name, phone and email, each defaulting to empty text.
 */
package app.network2

import kotlinx.serialization.Serializable

@Serializable
data class BasicCustomerDetailsRequest(
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val email: String = "",
)
