/*
 * Fetches shoppable posts through the API client and records each returned post in an in-memory
 * map keyed by its image URL. Posts without a URL share one fallback key, and any later post with
 * the same key overwrites the earlier one. reset empties the map.
 */
package app.cart

import app.checkout.CheckoutResult
import app.network2.ShoppableInstagramPost
import app.network2.VennApiClient
import app.product2.ProductSearchCache

class SearchRepository(
    private val vennEndpoint: VennApiClient
) : ProductSearchCache {

    private val results = HashMap<String, ShoppableInstagramPost>()

    suspend fun searchUsers(page: String, userId: String): List<ShoppableInstagramPost>? {
        val users = vennEndpoint.fetchListing(page, userId, 10)
        // A null result skips caching and is returned unchanged to the caller.
        users?.forEach { results[it.imageUrl ?: ""] = it }
        return users
    }

    fun observeShoppables(page: Int, username: String, type: String): CheckoutResult =
        vennEndpoint.api
            .getShoppableInstagramPosts(username, username, username, type, 10, page)
            .map { posts -> posts.onEach { results.put(it.imageUrl ?: "", it) } }

    override fun reset() {
        results.clear()
    }
}
