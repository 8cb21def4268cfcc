/*
 * Fetches most-bought product ids through Apollo GraphQL queries, either with only a limit or with
 * a tag list as well. Each result is recorded in an in-memory map keyed by the limit or by a
 * string built from the limit and tags. Each fetch runs its query and then overwrites the map
 * entry, and reset empties both maps.
 */
package app.cart

import app.feed.model.MostBoughtIdsQuery
import app.feed.model.MostBoughtIdsWithTagsQuery
import app.util.providers.LazyProvider
import repository.ListRepository

class ApolloListRepository(
    val apolloClient: LazyProvider<com.apollographql.apollo3.ApolloClient>
) : ListRepository {

    val idsByType = mutableMapOf<Int, List<String>>()

    val idsByKey = mutableMapOf<String, List<String>>()

    override fun reset() {
        idsByType.clear()
        idsByKey.clear()
    }

    override suspend fun fetchIdsByType(limit: Int): List<String> {
        val ids = queryIdsByType(limit)
        idsByType[limit] = ids
        return ids
    }

    suspend fun queryIdsByType(limit: Int): List<String> {
        val query = MostBoughtIdsQuery(limit)
        val response = apolloClient.get().query(query).execute()

        // A null anywhere along the data chain yields an empty list. Null entries and null ids are
        // dropped, and toSet().toList() removes duplicates while keeping first-seen order.
        return response.data
            ?.recos
            ?.toplist
            ?.primary
            .orEmpty()
            .mapNotNull { primary -> primary?.productId }
            .toSet().toList()
    }

    override suspend fun fetchIdsByKey(tags: List<String>, limit: Int): List<String> {
        val key = buildCacheKey(limit, tags)

        val ids = queryIdsByKey(tags, limit)
        idsByKey[key] = ids
        return ids
    }

    suspend fun queryIdsByKey(tags: List<String>, limit: Int): List<String> {
        val query = MostBoughtIdsWithTagsQuery(limit, tags)
        val response = apolloClient.get().query(query).execute()

        return response.data
            ?.recos
            ?.toplist
            ?.primary
            .orEmpty()
            .mapNotNull { primary -> primary?.productId }
            .toSet().toList()
    }

    /**
     * For limit 10 and tags ["a", "b"] this yields "10--a-b"; an empty tag list yields "10--".
     */
    fun buildCacheKey(limit: Int, tags: List<String>): String {
        return "$limit--${tags.joinToString(separator = "-")}"
    }

}
