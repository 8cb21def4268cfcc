/*
 * Holds a nullable list of possibly null PrimaryProductRef entries for ToplistRecos; equality and
 * hash follow the list in element order.
 */
package app.feed.model

class ToplistProducts(
    val primary: List<PrimaryProductRef?>?
) {

    override fun toString(): String {
        return "Toplist(primary=$primary)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToplistProducts) return false
        if (primary != other.primary) return false
        return true
    }

    override fun hashCode(): Int {
        return primary.hashCode()
    }
}
