package app.products

/** A bookmarked product with the bookmarked variation, as the homepage's bookmarks row reads it. */
typealias BlogPostProduct = app.bookmark.ProductBookmark
