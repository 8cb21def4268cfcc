/*
 * Wraps a nullable RelatedProducts under related; equality compares related alone, and a null
 * value hashes to 0.
 */
package app.feed.model

class RelatedRecos(
    val related: RelatedProducts?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedRecos) return false
        if (related != other.related) return false
        return true
    }

    override fun hashCode(): Int {
        return related.hashCode()
    }

    override fun toString(): String {
        return "Recos(related=$related)"
    }
}
