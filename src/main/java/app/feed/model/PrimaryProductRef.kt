/*
 * Holds one nullable productId as an entry of ToplistProducts; equality follows productId, and
 * toString prints Primary(productId=...).
 */
package app.feed.model

class PrimaryProductRef(
    val productId: String?
) {

    override fun toString(): String {
        return "Primary(productId=$productId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryProductRef) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }
}
