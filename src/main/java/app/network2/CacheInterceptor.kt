/*
 * Intercepts each OkHttp call and, when the URL path has no "checkout" segment, rewrites the
 * response's Cache-Control header to allow caching for thirty minutes. Gzip-encoded responses on
 * those paths are also decoded in memory, so later readers see plain bytes. If proceeding throws
 * an IOException, a GET or HEAD request outside checkout is sent once more and its response gets
 * the same treatment. Any other request rethrows the error. Checkout responses pass through
 * untouched.
 */
package app.network2

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.GzipSource
import okio.buffer

class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null

        try {
            response = chain.proceed(chain.request())

            // A 30-minute max age renders in the header as "max-age=1800".
            val cacheControl = CacheControl.Builder()
                .maxAge(30, TimeUnit.MINUTES)
                .build()

            // Path segments are compared whole, so "/api/checkout/cart" matches but "/checkouts"
            // does not.
            return if (!chain.request().url.pathSegments.contains("checkout")) {
                // Only an exact, case-sensitive "gzip" value triggers decoding; other encodings
                // keep their body as is.
                if (response.header(CONTENT_ENCODING_HEADER_NAME) != null && response.header(
                        CONTENT_ENCODING_HEADER_NAME
                    ) == "gzip"
                ) {
                    // The header is set before decoding so that decompressBody copies it into the
                    // rebuilt response.
                    decompressBody(
                        response.newBuilder()
                            .header(CACHE_CONTROL_HEADER_NAME, cacheControl.toString())
                            .build()
                    )
                } else {
                    response.newBuilder()
                        .header(CACHE_CONTROL_HEADER_NAME, cacheControl.toString())
                        .build()
                }
            } else {
                response
            }
        } catch (e: IOException) {
            // Retries a GET or HEAD request once after an I/O failure, except on checkout paths.
            response?.close()
            if ((chain.request().method != "GET" && chain.request().method != "HEAD") ||
                chain.request().url.pathSegments.contains("checkout")
            ) throw e
            // This second proceed sits outside the try, so a repeated failure propagates to the
            // caller.
            val response = chain.proceed(chain.request())

            val cacheControl = CacheControl.Builder()
                .maxAge(30, TimeUnit.MINUTES)
                .build()

            return if (!chain.request().url.pathSegments.contains("checkout")) {
                if (response.header(CONTENT_ENCODING_HEADER_NAME) != null && response.header(
                        CONTENT_ENCODING_HEADER_NAME
                    ) == "gzip"
                ) {
                    decompressBody(
                        response.newBuilder()
                            .header(CACHE_CONTROL_HEADER_NAME, cacheControl.toString())
                            .build()
                    )
                } else {
                    response.newBuilder()
                        .header(CACHE_CONTROL_HEADER_NAME, cacheControl.toString())
                        .build()
                }
            } else {
                response
            }
        }

    }

    // Replaces a gzip-encoded body with its decoded bytes and drops the encoding headers.
    fun decompressBody(response: Response): Response {
        // A response with no body is returned unchanged.
        val originalBody = response.body ?: return response
        val source = originalBody.source()
        val decompressedSource = GzipSource(source)
        val bufferedSource = decompressedSource.buffer()
        // Reads the whole decoded body into memory as raw bytes.
        val decompressedBody = bufferedSource.use { it.readByteString() }
        // Keeps the original content type; the new body's length comes from the decoded bytes.
        val newResponseBody = decompressedBody.toResponseBody(response.body?.contentType())

        // Content-Length described the compressed size, so it is removed along with
        // Content-Encoding to match the decoded body.
        val newHeaders =
            response.headers
                .newBuilder()
                .removeAll(CONTENT_ENCODING_HEADER_NAME)
                .removeAll(CONTENT_LENGTH_HEADER_NAME)
                .build()

        return response.newBuilder()
            .headers(newHeaders)
            .body(newResponseBody)
            .message(response.message)
            .build()
    }

    companion object {
        private const val CACHE_CONTROL_HEADER_NAME = "Cache-Control"
        private const val CONTENT_ENCODING_HEADER_NAME = "Content-Encoding"
        private const val CONTENT_LENGTH_HEADER_NAME = "Content-Length"
    }
}
