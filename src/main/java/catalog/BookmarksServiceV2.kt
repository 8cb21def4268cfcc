package catalog

/** The bookmarked products as the basket screen observes them. */
typealias BookmarksServiceV2 = app.plp.ProductBookmarks
