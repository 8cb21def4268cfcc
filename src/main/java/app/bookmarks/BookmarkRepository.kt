package app.bookmarks

/** The bookmark store under the name the product list manager takes it by (bookmarks.BookmarkRepository). */
typealias BookmarkRepository = bookmarks.BookmarkRepository
