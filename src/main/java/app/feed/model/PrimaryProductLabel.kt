/*
 * Holds one possibly null productId; two instances are equal exactly when their productIds are
 * equal, and null hashes to 0.
 */
package app.feed.model

class PrimaryProductLabel(
    val productId: String?
) {

    override fun toString(): String {
        return "Primary(productId=$productId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryProductLabel) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }
}
