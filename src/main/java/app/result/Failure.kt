package app.result

/** A failed backend call, carrying what went wrong. */
data class Failure(val error: Throwable) : BlogPostsResult<Nothing>()
