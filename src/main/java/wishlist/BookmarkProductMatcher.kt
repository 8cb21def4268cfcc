/*
 * Matches a bookmark whose product id equals the given one, or whose variation id equals a
 * non-null given variation id.
 */
package wishlist

import com.dorravex.model.api.Bookmark

import java.util.function.Predicate

class BookmarkProductMatcher(val productId: String, val variationId: String?): Predicate<Bookmark> {

    override fun test(bookmark: Bookmark): Boolean {
        return productId == bookmark.productId || (variationId != null && variationId == bookmark.variationId)
    }
}
