/*
 * Wraps a nullable ToplistProducts under toplist inside RecosData; equality compares toplist
 * alone, and null hashes to 0.
 */
package app.feed.model

class ToplistRecos(
    val toplist: ToplistProducts?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToplistRecos) return false
        if (toplist != other.toplist) return false
        return true
    }

    override fun hashCode(): Int {
        return toplist.hashCode()
    }

    override fun toString(): String {
        return "Recos(toplist=$toplist)"
    }
}
