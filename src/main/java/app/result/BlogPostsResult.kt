package app.result

/** The outcome of a backend call made through the result call adapter: a success or a Failure. */
sealed class BlogPostsResult<out T>
