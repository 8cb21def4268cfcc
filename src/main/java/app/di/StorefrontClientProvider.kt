/*
 * Builds the storefront client on first request and keeps it for every later call. The URL and
 * token come from the config. A settings object is filled by the default configure block and
 * supplies the HTTP client, endpoint and request store. The client is built from these and a
 * one-thread scheduled executor.
 */
package app.di

import android.content.Context
import app.product2.VennConfig
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class StorefrontClientProvider(
    private val context: Context,
    private val vennConfig: VennConfig
) {

    private var storefrontClient: kn.StorefrontGraphClient? = null

    /**
     * Returns the storefront client, creating it on first use.
     */
    fun getStorefrontClient(): kn.StorefrontGraphClient {
        if (storefrontClient == null) {
            val url = vennConfig.infoConfig.storeUrl
            // The private token is used when the config has one, else the public storefront token,
            // for both the settings and the header interceptor.
            val key = vennConfig.infoConfig.privateStorefrontAccessToken
                ?: vennConfig.infoConfig.storefrontAccessToken
            val configure = jn.StorefrontClientDefaults.configure
            val listenerScope = kn.StorefrontClientSettings(context, url, key)
            // The defaults block runs on the settings before any of its fields are read below.
            configure.invoke(listenerScope)
            val appName = listenerScope.appName
            // newBuilder adds the interceptor to a copy and leaves the settings' own client
            // unchanged.
            val okHttpClient = listenerScope.httpClient.newBuilder()
                .addInterceptor(kn.StorefrontHeaderInterceptor(appName, key))
                .build()
            val endpointUrl = listenerScope.endpointUrl
            val requestFactory = listenerScope.cache.store

            val executor = ScheduledThreadPoolExecutor(
                1,
                xa.StorefrontThreads.threadFactory
            ).also {
                // Since core threads may time out, the single thread exits after one idle second
                // and is started again when work arrives.
                it.setKeepAliveTime(1, TimeUnit.SECONDS)
                it.allowCoreThreadTimeOut(true)
            }

            storefrontClient = kn.StorefrontGraphClient(
                endpointUrl, okHttpClient, requestFactory, executor
            )
        }

        return storefrontClient!!
    }
}
