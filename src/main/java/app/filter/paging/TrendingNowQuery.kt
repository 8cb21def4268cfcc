package app.filter.paging

import com.dorravex.model.api.Tag

/**
 * Paging state for a list of tags with a result limit that defaults to 10.
 */
data class TrendingNowQuery(val tags: List<String>, val limit: Int = 10) : StateBase() {
    override fun toString(): String = "TrendingNow(tags=$tags, limit=$limit)"
}
