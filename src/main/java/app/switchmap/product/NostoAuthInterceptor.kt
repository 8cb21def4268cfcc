/*
 * Adds an Authorization header carrying the configured Nosto API key to every outgoing OkHttp
 * request, logging a warning when no key is set but sending the request regardless.
 */
package app.switchmap.product

import app.di.InfoConfigRepository2
import app.product2.VennConfig
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class NostoAuthInterceptor(
    private val config: VennConfig,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast requires the config to also implement InfoConfigRepository2, otherwise a
        // ClassCastException is thrown; a null key becomes an empty string, so the header is sent
        // as "Basic " with nothing after it.
        val nostoKey = (config as InfoConfigRepository2).getInfoConfig().nostoApiKey.orEmpty()
        if (nostoKey.isEmpty()) {
            Timber.w("Attempted to use Nosto without a Nosto Api Key defined.")
        }
        val request = chain.request().newBuilder().addHeader("Authorization", "Basic $nostoKey").build()
        Timber.e("Sending Nosto request")
        return chain.proceed(request)
    }
}
