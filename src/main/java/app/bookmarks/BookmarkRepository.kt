package app.bookmarks

/** The bookmarks store under the name ProductListManager gives it (see bookmarks.BookmarkRepository). */
typealias BookmarkRepository = bookmarks.BookmarkRepository
