package graphcall

import androidx.appcompat.app.GraphQLResponseParser
import graphql.BaseGraphCall
import graphql.GraphCallFunctions
import java.util.concurrent.ScheduledExecutorService
import kn.CachePolicies
import kn.RetryPolicy
import nn.GraphQlWriter
import okhttp3.Call
import okhttp3.HttpUrl

/**
 * A Storefront GraphQL query sent to [serverUrl] through [httpCallFactory] on [dispatcher]; the
 * answer goes to the callback of enqueue. Queries are read from the network ([httpCache]: the
 * client's HTTP cache store, or none).
 */
class QueryCall(
    query: GraphQlWriter?,
    serverUrl: HttpUrl,
    httpCallFactory: Call.Factory,
    dispatcher: ScheduledExecutorService,
    val httpCache: Any?,
) : BaseGraphCall(query, serverUrl, httpCallFactory, GraphQLResponseParser(GraphCallFunctions.toG1Model), dispatcher, CachePolicies.NO_CACHE) {

    override fun execute(retryHandler: RetryPolicy?, callback: Function1<Any?, Any?>?): QueryCall {
        super.execute(retryHandler, callback)
        return this
    }
}
