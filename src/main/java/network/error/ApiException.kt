package network.error

/**
 * The base of the network client's errors (a failed response, a closed socket, a failed
 * operation): a runtime exception with a message and, where one is known, its cause.
 */
open class ApiException(message: String, cause: Throwable?) : RuntimeException(message, cause) {

    constructor(message: String) : this(message, null)
}
