/*
 * Converts the async outcome of a raw Retrofit call into a BlogPostsResult and always reports it
 * through the callback's onResponse, never onFailure. Callers therefore branch on the result type
 * rather than on which callback method ran. Non-2xx responses and transport failures are logged
 * with the URL, header names and body, then wrapped as Failure.
 */
package app.result2

import app.result.BlogPostsResult
import app.result.BlogPostsSuccess
import app.result.Failure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Turns the delegate's outcome into a Result and hands it to [callback] as a successful response
 * of [delegatingCall].
 */
internal fun CallbackDispatcher(callback: Callback<BlogPostsResult<*>>, delegatingCall: DelegatingCall): Callback<Any> {
    return object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val result: BlogPostsResult<*>

            // isSuccessful covers codes 200–299, so a 404 or 500 takes the else branch with the
            // HTTP status message.
            if (response.isSuccessful) {
                result = BlogPostsSuccess(response.body())
            } else {
                Timber.w(
                    response.message(),
                    "api_call_error",
                    "url:" + call.request().url.toUrl(),
                    "headers:" + call.request().headers.names(),
                    "body:" + call.request().body
                )
                result = Failure(Error(response.message()))
            }

            // Reporting delegatingCall instead of call means the callback sees the wrapper, not
            // the inner raw call.
            callback.onResponse(delegatingCall, Response.success(result))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            Timber.w(
                t.message,
                "api_call_failure",
                "url:" + call.request().url.toUrl(),
                "headers:" + call.request().headers.names(),
                "body:" + call.request().body
            )
            // A network or conversion throwable still arrives as a successful Response, carrying a
            // Failure built from its message.
            callback.onResponse(delegatingCall, Response.success(Failure(Error(t.message))))
        }
    }
}
