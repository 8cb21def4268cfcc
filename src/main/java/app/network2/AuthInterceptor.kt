/*
 * OkHttp interceptor that adds a bearer token from ApiAuthService to each request. If the server
 * answers 403, it fetches a token again and retries the request once with that token.
 */
package app.network2

import app.product2.ApiAuthService
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val apiAuthService: ApiAuthService) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // `runBlocking` blocks the calling OkHttp thread until the suspend token call returns.
        val token = runBlocking { apiAuthService.getOrLoginUser() }

        val header = chain.request().headers.newBuilder()
            .add(
                "Authorization",
                "Bearer $token",
            )
            .build()

        var request = chain.request().newBuilder().headers(header).build()
        var response = chain.proceed(request)

        // On 403, fetch the token again and retry the request once.
        when (response.code) {
            403 -> {
                // OkHttp needs the first response closed before `proceed` is called again on the
                // same chain.
                response.close()
                // This starts from the untouched request's headers, so only the new Authorization
                // value is present, not both tokens.
                val header = chain.request().headers.newBuilder()
                    .add(
                        "Authorization",
                        "Bearer ${runBlocking { apiAuthService.getOrLoginUser() }}",
                    )
                    .build()
                request = request.newBuilder().headers(header).build()
                // The second response is returned whatever its code, so a repeated 403 goes back
                // to the caller.
                response = chain.proceed(request)
            }
        }
        return response
    }
}
