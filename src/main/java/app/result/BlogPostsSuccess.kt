package app.result

/**
 * A backend call that succeeded, with the response body.
 */
data class BlogPostsSuccess<T>(val value: T) : BlogPostsResult<T>()
