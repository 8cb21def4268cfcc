/*
 * Identifies a subscription by id with an optional updated date. Equality, hashing and the text
 * form are written by hand over both fields.
 */
package app.network2

import kotlinx.serialization.Serializable

@Serializable
class SubscriptionManagementRequest(
	val subscriptionId: String,
	val updatedDate: String? = null
) {
	// Used by the serializer: subscriptionId is required, updatedDate falls back to null.
	constructor(seen: Int, subscriptionId: String?, updatedDate: String?) : this(
		if (1 != (seen and 1)) {
			throw kotlinx.serialization.SerializationException("Field 'subscriptionId' is required")
			throw NullPointerException()
		} else {
			// A set bit 1 means decodeStringElement supplied a non-null id, so the !! does not
			// throw on decoded input.
			subscriptionId!!
		},
		if ((seen and 2) == 0) null else updatedDate
	)

	override fun toString(): String {
		return "SubscriptionManagementRequest(subscriptionId=$subscriptionId, updatedDate=$updatedDate)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is SubscriptionManagementRequest) {
			return false
		}

		if (subscriptionId != other.subscriptionId) {
			return false
		}

		if (updatedDate != other.updatedDate) {
			return false
		}

		return true
	}

	/**
	 * Computes h(subscriptionId) * 31 + h(updatedDate), where a null date adds 0. It agrees with
	 * equals, which compares the same two fields.
	 */
	override fun hashCode(): Int {
		var hashCode = subscriptionId.hashCode() * 31
		hashCode += updatedDate?.hashCode() ?: 0
		return hashCode
	}
}
