/*
 * Base for one-shot GraphQL calls: it holds the operation, endpoint, HTTP factory, parser,
 * dispatcher and cache policy, and on the first execute hands itself to the dispatcher as an
 * EventRunnable. A second execute on the same instance throws IllegalStateException, so running
 * again needs a fresh instance, such as the one MutationGraphCall.clone builds.
 */
package graphql

import androidx.appcompat.app.GraphQLResponseParser
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import graphql.GraphCallFunctions as TagFilterFunctions
import kn.CachePolicy
import kn.GraphQLCall
import kn.RetryPolicy
import nn.GraphQlWriter
import okhttp3.Call
import okhttp3.HttpUrl
import r.EventRunnable

abstract class BaseGraphCall(
        val operation: GraphQlWriter?,
        val serverUrl: HttpUrl,
        val httpCallFactory: Call.Factory,
        val responseParser: GraphQLResponseParser?,
        val dispatcher: ScheduledExecutorService,
        val httpCachePolicy: CachePolicy) : GraphQLCall, Cloneable {
    var executed: Boolean = false
    override fun execute(callback: Function1<Any?, Any?>?): GraphQLCall {
        return execute(RetryPolicy(0, TimeUnit.MILLISECONDS.toMillis(0L), 1.0f, TagFilterFunctions.retryCondition), callback)
    }
    /**
     * Synchronized so that checking and setting executed happen atomically when threads race.
     */
    @Synchronized override fun execute(retryHandler: RetryPolicy?, callback: Function1<Any?, Any?>?): GraphQLCall {
        if (executed) {
            throw IllegalStateException("Already Executed")
        } else {
            executed = true
            dispatcher.execute(EventRunnable(this, retryHandler, callback))
            return this
        }
    }
}
