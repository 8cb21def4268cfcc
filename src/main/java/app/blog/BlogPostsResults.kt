package app.blog

/** A blog call's result, under the names the product page's blog updater uses. */
typealias BlogPostsResult<T> = app.result.BlogPostsResult<T>

typealias BlogPostsSuccess<T> = app.result.BlogPostsSuccess<T>
