package kn

import android.content.Context
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * The settings of a Storefront GraphQL client being built for a shop: [appName] the app's name sent with
 * each call, [cache] the HTTP cache settings, [endpointUrl] the shop's GraphQL endpoint and [httpClient] the HTTP client.
 * The shop is named by its domain ("shop.example", https) or by a full base URL (the local
 * backend stand-in: "http://localhost:8787").
 */
class StorefrontClientSettings(context: Context, shopDomain: String, val accessToken: String) {
    @JvmField
    var appName: String = context.packageName

    @JvmField
    var cache: Cache = Cache()

    @JvmField
    var endpointUrl: HttpUrl = ((if ("://" in shopDomain) shopDomain else "https://$shopDomain").trimEnd('/') + "/api/graphql.json").toHttpUrl()

    @JvmField
    var httpClient: OkHttpClient = OkHttpClient()

    /** The HTTP cache settings: [store] is the cache store, none by default. */
    class Cache {
        @JvmField
        var store: Any? = null
    }
}
