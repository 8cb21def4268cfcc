/*
 * Sends one blocking OkHttp call per ApiRequest, with 10-second connect and read timeouts, and
 * wraps the status, body stream and headers in a ServerResponse. A GET puts its string parameters
 * in the query, while other methods send all parameters as a JSON body.
 */
package app.request

import java.util.concurrent.TimeUnit
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class HttpRequestClient : HttpClient {

    private val defaultHeaders = emptyMap<String, String>()
    private val gson = com.auth0.android.request.internal.h_2.a
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    override fun execute(
        url: String,
        options: ApiRequest
    ): ServerResponse {

        val httpUrl = url.toHttpUrl().newBuilder()
        val request = Request.Builder()

        if (options.method is GetMethod) {
            // GET requests carry only the string parameters, as query parameters
            val params = options.parameters.filterValues { it is String }
            for (param in params) {
                httpUrl.addQueryParameter(
                    param.key, param.value as String
                )
            }
            request.method(
                options.method.toString(),
                null
            )

        } else {
            val data = gson.toJson(options.parameters)
            val body = data.toRequestBody(JSON_MEDIA_TYPE)
            request.method(options.method.toString(), body)
        }

        // The request's headers are added after the defaults, so on a shared key the request's
        // value wins.
        val headers = (defaultHeaders + options.headers).toHeaders()
        request.url(httpUrl.build())
            .headers(headers)

        // The call blocks the calling thread, and the response body stays open for the caller to
        // read and close.
        val response = httpClient.newCall(request.build()).execute()
        return ServerResponse(
            response.code,
            response.body!!.byteStream(),
            response.headers.toMultimap()
        )
    }

    private companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
