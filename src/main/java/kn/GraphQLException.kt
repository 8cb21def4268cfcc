package kn

/** A Storefront GraphQL call that failed: the base of the failures a call's callback receives. */
open class ResponseException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The request did not reach the server or its answer could not be read (network failure). */
class GraphQLException(message: String, cause: Throwable?) : ResponseException(message, cause)

/** The server answered with an HTTP status other than 2xx. */
class HttpFailure(val statusCode: Int, message: String) : ResponseException("HTTP($statusCode) $message")
