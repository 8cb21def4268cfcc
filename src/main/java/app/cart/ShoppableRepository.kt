/*
 * Loads product id lists from GraphQL recommendation queries and keeps them in public in-memory
 * maps. Each load reads the recently viewed list from preferences. When that list is empty it uses
 * the most-viewed toplist queries; otherwise it uses related-product queries seeded with it.
 * Results are stored by index in idsById, or by a combined index and item key in idsByKey. reset
 * clears both maps and pendingCache.
 */
package app.cart

import app.feed.model.ItemIdsByListQuery
import app.feed.model.MostViewedIdsQuery
import app.feed.model.MostViewedIdsWithTagsQuery
import app.feed.model.RelatedProductIdsWithTagsQuery
import app.product2.VennSharedPreferences
import app.settings.model.SettingsEntryMarker
import app.util.providers.LazyProvider
import com.apollographql.apollo3.ApolloClient as b

class ShoppableRepository(
    private val apolloClient: LazyProvider<b>,
    private val vennSharedPreferences: VennSharedPreferences
) : SettingsEntryMarker {

    private val pendingCache = mutableMapOf<String, List<String>>()
    val idsByKey = mutableMapOf<String, List<String>>()
    val idsById = mutableMapOf<Int, List<String>>()

    /**
     * The index is passed as the query's skip value, and each call overwrites the entry for that
     * index.
     */
    suspend fun loadIdsForIndex(index: Int): List<String> {
        val tags = vennSharedPreferences.recentlyViewed
        return if (tags.isEmpty()) {
            val recommendations = fetchItemIds(index)
            idsById[index] = recommendations
            recommendations
        } else {
            val recos = fetchItemIdsPage(tags, index)
            idsById[index] = recos
            recos
        }
    }

    suspend fun loadAndCacheIds(items: List<String>, index: Int): List<String> {
        val tags = vennSharedPreferences.recentlyViewed
        val ids = if (tags.isEmpty()) {
            fetchItemIdsByList(items, index)
        } else {
            fetchItemIdsFiltered(tags, items, index)
        }
        // The key joins index and items, so the same items at another index get a separate entry.
        idsByKey[cacheKey(index, items)] = ids
        return ids
    }

    suspend fun fetchItemIds(
        skip: Int
    ): List<String> {
        val response =
            apolloClient.get().query(MostViewedIdsQuery(skip))
                .execute()
        val data = response.data
        // Null entries and null product ids are dropped. A missing response, or any null level of
        // the path, yields an empty list rather than null.
        return data?.recos?.toplist?.primary?.mapNotNull { it?.productId }.orEmpty().toList()
    }

    suspend fun fetchItemIdsByList(
        items: List<String>,
        skip: Int
    ): List<String> {
        val response = apolloClient.get().query(MostViewedIdsWithTagsQuery(skip, items))
            .execute()
        val data = response.data
        return data?.recos?.toplist?.primary?.mapNotNull { it?.productId }.orEmpty().toList()
    }

    suspend fun fetchItemIdsPage(
        recentlyViewedList: List<String>,
        skip: Int
    ): List<String> {
        val response = apolloClient.get().query(ItemIdsByListQuery(recentlyViewedList, skip))
            .execute()

        val data = response.data
        // The related queries read recos.related, while the toplist queries read recos.toplist.
        return data?.recos?.related?.primary?.mapNotNull { it?.productId }.orEmpty().toList()
    }

    suspend fun fetchItemIdsFiltered(
        recentlyViewedList: List<String>,
        items: List<String>,
        skip: Int
    ): List<String> {
        val response = apolloClient.get()
            .query(RelatedProductIdsWithTagsQuery(skip, recentlyViewedList, items))
            .execute()
        val data = response.data
        return data?.recos?.related?.primary?.mapNotNull { it?.productId }.orEmpty().toList()
    }

    override fun reset() {
        idsById.clear()
        pendingCache.clear()
        idsByKey.clear()
    }

    /**
     * For example, skip 2 with items ["a","b"] gives "2--a-b". An empty item list gives "2--".
     */
    fun cacheKey(skip: Int, items: List<String>): String {
        return "$skip--${items.joinToString("-")}"
    }
}
