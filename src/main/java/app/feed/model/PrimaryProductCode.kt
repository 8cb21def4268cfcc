/*
 * Holds one possibly null productId as a list entry of ToplistList; equality compares only
 * productId, and a null productId hashes to 0.
 */
package app.feed.model

class PrimaryProductCode(
    val productId: String?
) {

    override fun toString(): String {
        return "Primary(productId=$productId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryProductCode) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }
}
