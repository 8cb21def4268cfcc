package app.result2

import app.result.BlogPostsResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Returns a call adapter for interface methods that return Call<Result<Foo>> or
 * Call<Result<out Foo>> types.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Check return type is Call
        if (getRawType(returnType) != Call::class.java) {
            // Returning null lets Retrofit ask the next registered factory to handle this return
            // type.
            return null
        }

        // Check return type is parameterized as Call<Result<Foo>> or Call<Result<out Foo>>

        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Return type must be parameterized"
                    + " as Call<Result<Foo>> or Call<Result<out Foo>>")
        }

        // The upper bound turns a Call<out Foo> wildcard into Foo, so both declared forms reach
        // the same check.
        val callType: Type = getParameterUpperBound(
            0,
            returnType
        )

        // Check the call's type argument is Result
        val type = getRawType(callType)
        // Calls whose element type is not BlogPostsResult are left to the other factories.
        if (type != BlogPostsResult::class.java) {
            return null
        }

        // Check the Result type is parameterized
        if (callType !is ParameterizedType) {
            throw IllegalStateException("Response type must be parameterized"
                    + " as Result<Foo> or Result<out Foo>")
        }

        // The converter will decode the body into this inner type.
        val responseType: Type = getParameterUpperBound(
            0,
            callType
        )


        return ResultCallAdapter(responseType)
    }


}
