package com.dorravex.model.config

import com.dorravex.model.api.BusinessRegistration
import com.dorravex.model.theme.account.Address
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any field;
 * phoneNumber defaults to an empty string while the other nullable fields default to null.
 */
@Serializable
data class Customer(
    val id: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val addresses: List<Address> = emptyList(),
    val shippingAddress: Address? = null,
    val billingAddress: Address? = null,
    val tags: List<String> = emptyList(),
    val businessRegistration: BusinessRegistration? = null,
    val phoneNumber: String? = "",
    val isManuallyApproved: Boolean = false,
    val note: String? = null,
    val createdAt: String? = null,
    val orderCount: Int? = null,
) {
    /**
     * Joins the two names with one space and does no trimming, so an empty firstName with lastName
     * "Lee" yields " Lee".
     */
    fun formatFullName(): String {
        return "$firstName $lastName"
    }
}
