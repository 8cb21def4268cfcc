/*
 * Builds the OkHttp POST call that sends a GraphQL operation's text as an application/graphql
 * body, with headers carrying the cache fetch strategy and an expiry in milliseconds derived from
 * the cache policy.
 */
package graphql

import k9.SheetController
import kn.CachePolicy
import kn.TimeBasedCachePolicy
import nn.GraphQlWriter
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

val GRAPHQL_MEDIA_TYPE = "application/graphql; charset=utf-8".toMediaTypeOrNull()

fun Call.Factory.newGraphQLHttpCall(
    operation: GraphQlWriter,
    serverUrl: HttpUrl,
    httpCachePolicy: CachePolicy
): Call {
    val body = RequestBody.create(GRAPHQL_MEDIA_TYPE, operation.toString())
    var expireAfterMs = Long.MAX_VALUE
    // Only a TimeBasedCachePolicy with a non-null unit and a positive duration gives a finite
    // expiry: a duration of 5 with SECONDS yields 5000; a null unit or a zero duration falls back
    // to Long.MAX_VALUE.
    if (httpCachePolicy is TimeBasedCachePolicy) {
        val timeBasedCachePolicy = httpCachePolicy as TimeBasedCachePolicy
        val timeUnit = timeBasedCachePolicy.unit
        val timeout = if (timeUnit != null) timeUnit.toMillis(timeBasedCachePolicy.duration) else 0L
        expireAfterMs = if (timeout > 0) timeout else Long.MAX_VALUE
    }
    return newCall(Request.Builder().url(serverUrl)
            .post(body)
            .header("Accept", "application/json")
            .header("X-BUY3-SDK-CACHE-KEY", "")
            .header("X-BUY3-SDK-CACHE-FETCH-STRATEGY",
                    SheetController.toHeaderValue(httpCachePolicy.strategy))
            .header("X-BUY3-SDK-EXPIRE-TIMEOUT", expireAfterMs.toString())
            .build())
}
