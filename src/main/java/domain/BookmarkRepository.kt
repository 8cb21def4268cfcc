package domain

/**
 * The bookmark store as the app hands it round; WishlistRepository keeps the bookmarks.
 */
interface BookmarkRepository : bookmarks.BookmarkRepository {
    /** Forgets every bookmark. */
    fun reset()
}
