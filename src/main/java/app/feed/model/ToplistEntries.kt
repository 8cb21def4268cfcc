/*
 * Holds a nullable list of PrimaryProductToken entries, each possibly null, for
 * ToplistRecosPayload; equality and hash follow element order.
 */
package app.feed.model

class ToplistEntries(
    val primary: List<PrimaryProductToken?>?
) {

    override fun toString(): String {
        return "Toplist(primary=$primary)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToplistEntries) return false
        if (primary != other.primary) return false
        return true
    }

    override fun hashCode(): Int {
        return primary.hashCode()
    }
}
