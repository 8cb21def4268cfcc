/*
 * Holds a nullable list of PrimaryProductCode entries for ToplistRecosBody; equality is element by
 * element, and a null list hashes to 0.
 */
package app.feed.model

class ToplistList(
    val primary: List<PrimaryProductCode?>?
) {

    override fun toString(): String {
        return "Toplist(primary=$primary)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToplistList) return false
        if (primary != other.primary) return false
        return true
    }

    override fun hashCode(): Int {
        return primary.hashCode()
    }
}
