package app.bookmark

/** The bookmark store under the name these screens use. */
typealias BookmarkRepository = bookmarks.BookmarkRepository
