/*
 * Holds one nullable productId as an entry of ToplistItems; equal productIds mean equal instances,
 * and null hashes to 0.
 */
package app.feed.model

class PrimaryProductKey(
    val productId: String?
) {

    override fun toString(): String {
        return "Primary(productId=$productId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryProductKey) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }
}
