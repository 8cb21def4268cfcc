/*
 * Paging state for a list of tags with a result limit that defaults to 10.
 */
package app.filter.paging

import com.dorravex.model.api.Tag

data class RecommendedQuery(val tags: List<String>, val limit: Int = 10) : StateBase() {
    override fun toString(): String = "Recommended(tags=$tags, limit=$limit)"
}
