package kn

import android.content.Context
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * The settings of a Storefront GraphQL client being built for a shop: [a] the app's name sent with
 * each call, [b] the HTTP cache settings, [c] the shop's GraphQL endpoint and [d] the HTTP client.
 * The shop is named by its domain ("shop.example", https) or by a full base URL (the local
 * backend stand-in: "http://localhost:8787").
 */
class e_2(context: Context, shopDomain: String, val accessToken: String) {
    @JvmField
    var a: String = context.packageName

    @JvmField
    var b: Cache = Cache()

    @JvmField
    var c: HttpUrl = ((if ("://" in shopDomain) shopDomain else "https://$shopDomain").trimEnd('/') + "/api/graphql.json").toHttpUrl()

    @JvmField
    var d: OkHttpClient = OkHttpClient()

    /** The HTTP cache settings: [a] is the cache store, none by default. */
    class Cache {
        @JvmField
        var a: Any? = null
    }
}
