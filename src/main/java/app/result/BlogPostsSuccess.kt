package app.result

/**
 * A backend call that succeeded, with the response body.
 */
data class BlogPostsSuccess<T>(val value: T) : BlogPostsResult<T>() {
    /** The response body, as the save collectors read it. */
    val response: T get() = value
}
