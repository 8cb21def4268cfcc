package r

import graphql.BaseGraphCall
import graphql.RetryableCall
import graphql.newGraphQLHttpCall
import kn.RetryPolicy

/**
 * The background step of a Storefront GraphQL call: builds the HTTP request for the call's
 * operation and sends it through a [RetryableCall], which hands the result to [callback].
 */
class EventRunnable(
    private val call: BaseGraphCall,
    private val retryHandler: RetryPolicy?,
    private val callback: Function1<Any?, Any?>?,
) : Runnable {
    override fun run() {
        val httpCall = call.httpCallFactory.newGraphQLHttpCall(call.operation!!, call.serverUrl, call.httpCachePolicy)
        RetryableCall(
            httpCall,
            call.responseParser!!,
            retryHandler ?: RetryPolicy.NONE,
            call.dispatcher,
            null,
            callback ?: { },
        ).retry()
    }
}
