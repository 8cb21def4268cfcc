package app.bookmarks

/** The bookmarks store under the name the product list manager imports it by (bookmarks.BookmarkRepository). */
typealias BookmarkRepository = bookmarks.BookmarkRepository
