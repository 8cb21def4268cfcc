package app.util.result

import app.result.BlogPostsResult
import app.result.BlogPostsSuccess
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The outcome of a backend call as a flow of one kotlin Result: its body, or its error. */
fun <T> BlogPostsResult<T>.toResult(): Flow<Result<T>> = flowOf(
    when (this) {
        is BlogPostsSuccess -> Result.success(value)
        is Failure -> Result.failure(error)
    },
)

/** A loaded value as a flow of one successful Result. */
fun <T> T.toResultFlow(): Flow<Result<T>> = flowOf(Result.success(this))
