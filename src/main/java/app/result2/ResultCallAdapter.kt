/*
 * Retrofit call adapter that reports the given response type for body conversion and wraps each
 * call in DelegatingCall, so every call yields BlogPostsResult values.
 */
package app.result2

import app.result.BlogPostsResult
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Adapts a Call to Call<Result<Foo>> or Call<Result<out Foo>>.
 */
class ResultCallAdapter
    (responseType: Type) : CallAdapter<Any, Call<BlogPostsResult<*>>> {
    private val type: Type = responseType

    override fun responseType(): Type? {
        return type
    }

    override fun adapt(call: Call<Any>): Call<BlogPostsResult<*>> {
        return DelegatingCall(call)
    }



}
