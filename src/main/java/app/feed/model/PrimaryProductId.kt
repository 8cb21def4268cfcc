/*
 * Holds one possibly null productId as an entry of RelatedProducts.primary; equality compares
 * productId only, and null hashes to 0.
 */
package app.feed.model

class PrimaryProductId(
    val productId: String?
) {

    override fun toString(): String {
        return "Primary(productId=$productId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryProductId) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }
}
