/*
 * Turns bookmark changes into streams: each maps change events to Unit and starts with one Unit,
 * so a subscriber gets a first result at once and a new one after every change.
 */
package app.plp

import bookmarks.BookmarkRepository
import com.dorravex.model.api.Bookmark
import app.filter.paging.ProductPagesRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

class ProductBookmarks(
        val bookmarkRepository: BookmarkRepository,
        val productsService: ProductPagesRepository
) {
    /**
     * Step 1 reads the bookmarks on the emitting thread, then step 2 resolves the products on an
     * io thread, where its blocking fetch runs.
     */
    fun getBookmarkedProducts(): Observable<Any> =
            bookmarkRepository.getBookmarkChanges()
                    .map { Unit }
                    .startWithItem(Unit)
                    .map(BookmarkMapper(this, 1))
                    .observeOn(Schedulers.io())
                    .map(BookmarkMapper(this, 2))

    /** The stored bookmarks on subscribe, then after each change (the tab bar's badge count). */
    fun observeBookmarks(): Observable<List<Bookmark>> =
            bookmarkRepository.getBookmarkChanges()
                    .map { Unit }
                    .startWithItem(Unit)
                    .map { bookmarkRepository.getBookmarks() }

    /**
     * Emits the product-id-to-bookmark map from step 0, switched to the io scheduler before it
     * becomes a Flow.
     */
    fun observeBookmarkedProducts(): Flow<Any> =
            bookmarkRepository.getBookmarkChanges()
                    .map { Unit }
                    .startWithItem(Unit)
                    .map(BookmarkMapper(this, 0))
                    .observeOn(Schedulers.io())
                    .asFlow()
}
