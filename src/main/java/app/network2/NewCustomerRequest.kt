/*
 * Holds the names, optional phone number, metafields and loyalty opt-in for a new customer. As a
 * plain class it defines value equality, hashing and its text form by hand. The bitmask
 * constructor lets the serializer build it: bits 1 and 2 select the names, bits 4, 8 and 0x10
 * select the nullable fields, and any clear bit gives "" or null.
 */
package app.network2

import com.dorravex.model.api.product.MetaFieldConfig
import kotlinx.serialization.Serializable

@Serializable
class NewCustomerRequest (
	val firstName: String = "",
	val lastName: String = "",
	val phoneNumber: String? = null,
	val metafields: List<MetaFieldConfig>? = null,
    val loyaltyOptIn: Boolean? = null
) {

    // Used by the serializer: a field whose bit is not set in [seen] takes its default value.
    constructor(
        seen: Int,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        metafields: List<MetaFieldConfig>?,
        loyaltyOptIn: Boolean?
    ) : this(
        if ((seen and 1) == 0) "" else firstName!!,
        if ((seen and 2) == 0) "" else lastName!!,
        if ((seen and 4) == 0) null else phoneNumber,
        if ((seen and 8) == 0) null else metafields,
        if ((seen and 0x10) == 0) null else loyaltyOptIn
    )

    /**
     * Folds the fields in declaration order with a factor of 31, counting nulls as 0 and wrapping
     * on Int overflow. With every nullable field null, the result is (h(firstName) * 31 +
     * h(lastName)) * 31 * 31 * 31.
     */
    override fun hashCode(): Int {
        var hashCode = firstName.hashCode() * 31
        hashCode = (hashCode + lastName.hashCode()) * 31
        hashCode = (hashCode + (phoneNumber?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (metafields?.hashCode() ?: 0)) * 31
        hashCode += loyaltyOptIn?.hashCode() ?: 0
        return hashCode
    }

	/**
	 * Compares the same five fields that hashCode uses, so equal requests hash alike. metafields
	 * are compared with List equality, element by element.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is NewCustomerRequest) {
			return false
		}

		if (firstName != other.firstName) {
			return false
		}

		if (lastName != other.lastName) {
			return false
		}

		if (phoneNumber != other.phoneNumber) {
			return false
		}

		if (metafields != other.metafields) {
			return false
		}

        if (loyaltyOptIn != other.loyaltyOptIn) {
            return false
        }

		return true
	}

	override fun toString(): String {
		return "NewCustomerRequest(firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber, metafields=$metafields, loyaltyOptIn=$loyaltyOptIn)"
	}
}
