package kn

/**
 * One Storefront GraphQL operation ready to be sent. [execute] runs it once in the background and
 * hands the callback a [LoginSource] (the response, or the failure that stopped it).
 */
interface GraphQLCall {
    fun execute(callback: Function1<Any?, Any?>?): GraphQLCall

    fun execute(retryHandler: RetryPolicy?, callback: Function1<Any?, Any?>?): GraphQLCall

    /** The callers' name for [execute]: the callback gets the call's [LoginSource]. */
    fun enqueue(callback: (LoginSource) -> Unit): GraphQLCall = execute { result -> callback(result as LoginSource) }
}
