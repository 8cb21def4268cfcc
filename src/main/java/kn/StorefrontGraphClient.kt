package kn

import graphql.MutationGraphCall
import java.util.concurrent.ScheduledExecutorService
import okhttp3.Call
import okhttp3.HttpUrl

/**
 * A Storefront GraphQL client: the shop's endpoint, the HTTP client that sends the calls, the
 * HTTP cache store (or none) and the executor the calls run on.
 */
class StorefrontGraphClient(
    val serverUrl: HttpUrl,
    val httpCallFactory: Call.Factory,
    val httpCache: Any?,
    val dispatcher: ScheduledExecutorService,
) {
    /** A call that sends [query] to the shop; it runs when executed (enqueued). */
    fun mutate(query: GraphQlMutation?): MutationGraphCall = MutationGraphCall(query, serverUrl, httpCallFactory, dispatcher)

    /** The names the login's customer query reads them by. */
    val endpointUrl: HttpUrl get() = serverUrl
    val httpClient: Call.Factory get() = httpCallFactory
    val executor: ScheduledExecutorService get() = dispatcher
    val cache: Any? get() = httpCache
}
