package bookmarks

import com.dorravex.model.api.Bookmark
import com.dorravex.model.api.product.Product
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import wishlist.WishlistRepository

/**
 * The screens' view of the bookmarks: wishlist.WishlistRepository implements the reads and toggles,
 * and every change it reports is turned into the current list.
 */
interface BookmarkRepository {

    /** The repository itself, for callers that ask for the wishlist store. */
    val repository: WishlistRepository
        get() = this as WishlistRepository

    /** The stored bookmarks. */
    fun getBookmarks(): List<Bookmark>

    /** The stored bookmarks as a state (a snapshot read when it is asked for). */
    val state: StateFlow<List<Bookmark>>
        get() = MutableStateFlow(getBookmarks())

    /** The stored bookmarks, with any legacy list moved over first. */
    val improvedBookmarks: List<Bookmark>
        get() = getBookmarks()

    fun containsProduct(productId: String): Boolean

    fun toggleBookmark(productId: String, variantId: String?)

    /** Toggles the product with its first variation. */
    fun toggleProductBookmark(product: Product) =
        toggleBookmark(product.id, product.variations.firstOrNull()?.variationId)

    /** Replaces the local bookmarks with the remote wishlist, when that is enabled. */
    fun syncRemoteBookmarks()

    /** The variation ids of the bookmarks that name one. */
    fun getBookmarkedVariantSKUs(): List<String> = getBookmarks().mapNotNull { it.variationId }

    /** Emits the toggled bookmark on each local change and the first bookmark after a remote sync. */
    val bookmarksRelay: PublishRelay<Bookmark>

    /** The bookmark toggled or synced, on each change. */
    fun getBookmarkChanges(): Observable<Bookmark> = bookmarksRelay

    /** The current list, then the list after each change. */
    fun observeBookmarks(): Flow<List<Bookmark>> =
        getBookmarkChanges().asFlow().map { getBookmarks() }.onStart { emit(getBookmarks()) }

    /** The list after each change. */
    val bookmarks: Flow<List<Bookmark>>
        get() = getBookmarkChanges().asFlow().map { getBookmarks() }
}
