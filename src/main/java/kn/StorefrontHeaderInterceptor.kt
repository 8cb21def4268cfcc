package kn

import okhttp3.Interceptor
import okhttp3.Response

/** Names the app and carries the Storefront access token on every Storefront GraphQL call. */
class StorefrontHeaderInterceptor(private val appName: String, private val accessToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", "Mobile Buy SDK Android/$appName")
            .header("X-SDK-Variant", "android")
            .header("X-Shopify-Storefront-Access-Token", accessToken)
            .build()
    )
}
