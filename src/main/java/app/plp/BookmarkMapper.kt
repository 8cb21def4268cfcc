/*
 * An RxJava Function whose step picks its work: steps 0 and 1 take the Unit tick of a
 * bookmark-change stream, and any other step takes the List<Bookmark> that step 1 returns, fetches
 * the matching products and turns each bookmark into a ProductBookmark.
 */
package app.plp

import app.bookmark.ProductBookmark
import com.dorravex.model.api.Bookmark
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.runBlocking

/**
 * Mapping steps of the bookmark streams in [ProductBookmarks]:
 * 0 maps bookmarks by product id, 1 loads the bookmarks and any other step
 * resolves the bookmarked products.
 */
class BookmarkMapper(
        val productBookmarks: ProductBookmarks,
        val step: Int
) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        when (step) {
            0 -> {
                // A non-Unit input throws ClassCastException here, so steps 0 and 1 only work
                // right after a map { Unit } tick.
                input as Unit
                val bookmarksById = HashMap<String?, Bookmark>()
                for (bookmark in productBookmarks.bookmarkRepository.improvedBookmarks) {
                    // A repeated product id keeps the last bookmark, so the map holds one entry
                    // per id.
                    bookmarksById[bookmark.productId] = bookmark
                }
                return bookmarksById
            }
            1 -> {
                input as Unit
                return productBookmarks.bookmarkRepository.getBookmarks()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val bookmarks = input as List<Bookmark>
                val productIds = bookmarks.map { it.productId }
                // Blocks the calling thread until the products arrive; ProductBookmarks runs this
                // step after observeOn(Schedulers.io()).
                val products = runBlocking {
                    productBookmarks.productsService.ensureProducts(20, productIds)
                }

                return bookmarks.map { bookmark ->
                    val product =
                            products.find { bookmark.productId == it.id }

                    // A bookmark with no matching product yields null and is dropped by
                    // filterNotNull below.
                    if (product == null) {
                        // If the product is no longer available, remove the bookmark
                        productBookmarks.bookmarkRepository.toggleBookmark(
                                bookmark.productId,
                                bookmark.variationId
                        )
                        return@map null
                    }

                    ProductBookmark(
                            product,
                            bookmark.variationId
                    )
                }.filterNotNull()
            }
        }
    }
}
