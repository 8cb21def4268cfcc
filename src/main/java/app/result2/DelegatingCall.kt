/*
 * Wraps a Retrofit call so its results are typed as BlogPostsResult. For async use, enqueue hands
 * the inner call a CallbackDispatcher, passing this wrapper so callbacks report it. execute is the
 * synchronous path: it returns BlogPostsSuccess for 2xx replies and throws IllegalStateException
 * carrying a Failure's text otherwise. Cancellation, state, request and timeout all forward to the
 * delegate, so the wrapper keeps no state of its own.
 */
package app.result2

import app.result.BlogPostsResult
import app.result.BlogPostsSuccess
import app.result.Failure
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Wraps a call so that its body is delivered as a Result; errors and failures are logged.
 */
class DelegatingCall(private val delegate: Call<Any>) :
    Call<BlogPostsResult<*>> {
    override fun enqueue(callback: Callback<BlogPostsResult<*>>) {
        delegate.enqueue(
            CallbackDispatcher(
                callback,
                this
            )
        )
    }

    override fun execute(): Response<BlogPostsResult<*>> {
        try {
            // This can throw, for example an IOException on a network error; the catch below
            // handles it.
            val reply = delegate.execute()
            if (reply.isSuccessful) {
                return Response.success(
                    BlogPostsSuccess(reply.body())
                )
            } else {
                Timber.w(
                    reply.message(),
                    "api_call_error",
                    "url:" + delegate.request().url.toUrl(),
                    "headers:" + delegate.request().headers.names(),
                    "body:" + delegate.request().body
                )
                throw IllegalStateException(
                    Failure(
                        Error(
                            reply.message()
                        )
                    ).toString()
                )
            }
        } catch (e: Exception) {
            Timber.w(
                e.message,
                "api_call_failure",
                "url:" + delegate.request().url.toUrl(),
                "headers:" + delegate.request().headers.names(),
                "body:" + delegate.request().body
            )
            // Any exception becomes an IllegalStateException, so synchronous callers never get a
            // Response for a failed call.
            throw IllegalStateException(Failure(Error(e.message)).toString())
        }
    }


    override fun clone(): Call<BlogPostsResult<*>> {
        // Retrofit calls run only once, so the clone wraps a fresh, unexecuted copy of the
        // delegate.
        return DelegatingCall(delegate.clone())
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
