/*
 * Holds a nullable list of PrimaryProductId entries, each of which may itself be null; equality
 * and hashing follow the list in element order.
 */
package app.feed.model

class RelatedProducts(
    val primary: List<PrimaryProductId?>?
) {

    override fun toString(): String {
        return "Related(primary=$primary)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedProducts) return false
        if (primary != other.primary) return false
        return true
    }

    override fun hashCode(): Int {
        return primary.hashCode()
    }
}
