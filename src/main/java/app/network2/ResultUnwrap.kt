package app.network2

import app.result.BlogPostsResult
import app.result.BlogPostsSuccess
import app.result.Failure

/** The body of a successful call; a failed call throws its error. */
fun <T> BlogPostsResult<T>.unwrap(): T = when (this) {
    is BlogPostsSuccess -> value
    is Failure -> throw error
}

/** The body of a successful call, or null when the call failed. */
fun <T> BlogPostsResult<T>.unwrapNullable(): T? = (this as? BlogPostsSuccess<T>)?.value
