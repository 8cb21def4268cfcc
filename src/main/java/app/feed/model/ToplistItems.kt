/*
 * Holds a nullable, order-sensitive list of possibly null PrimaryProductKey entries for
 * ToplistRecosResult; a null list hashes to 0.
 */
package app.feed.model

class ToplistItems(
    val primary: List<PrimaryProductKey?>?
) {

    override fun toString(): String {
        return "Toplist(primary=$primary)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToplistItems) return false
        if (primary != other.primary) return false
        return true
    }

    override fun hashCode(): Int {
        return primary.hashCode()
    }
}
