/*
 * A GraphQL mutation call that always uses the NO_CACHE policy and a parser built from
 * TagFilterFunctions.toG1Model. Its execute overrides only narrow the return type to
 * MutationGraphCall. clone builds a new, unexecuted instance from the same operation, URL, factory
 * and dispatcher, which is how a mutation can run again after the one-shot execute.
 */
package graphql

import androidx.appcompat.app.GraphQLResponseParser
import java.util.concurrent.ScheduledExecutorService
import graphql.GraphCallFunctions as TagFilterFunctions
import kn.CachePolicies
import kn.GraphQlMutation
import kn.RetryPolicy
import okhttp3.Call
import okhttp3.HttpUrl

class MutationGraphCall(operation: GraphQlMutation?,
                        serverUrl: HttpUrl,
                        httpCallFactory: Call.Factory,
                        dispatcher: ScheduledExecutorService)
    : BaseGraphCall(operation, serverUrl, httpCallFactory, GraphQLResponseParser(TagFilterFunctions.toG1Model), dispatcher, CachePolicies.NO_CACHE) {
    override fun execute(callback: Function1<Any?, Any?>?): MutationGraphCall {
        return super.execute(callback) as MutationGraphCall
    }

    override fun execute(retryHandler: RetryPolicy?, callback: Function1<Any?, Any?>?): MutationGraphCall {
        super.execute(retryHandler, callback)
        return this
    }

    public override fun clone(): Any {
        return MutationGraphCall(operation as GraphQlMutation,
                serverUrl,
                httpCallFactory,
                dispatcher)
    }
}
