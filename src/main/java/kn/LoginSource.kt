package kn

import z1.ParsedResponse

/**
 * The outcome of one Storefront GraphQL call, handed to the call's callback: the parsed response,
 * or the exception that stopped the request.
 */
sealed class LoginSource

/** The server answered; [response] may still carry GraphQL errors. */
data class SuccessResponse(val response: ParsedResponse) : LoginSource() {
    val data: ParsedResponse get() = response
    val body: ParsedResponse get() = response
    val value: ParsedResponse get() = response

    /** The shrunk name of [response]. */
    val a: ParsedResponse get() = response
}

/** The request failed before a response could be parsed. */
data class FailureResponse(val error: Exception) : LoginSource() {
    /** The shrunk name of [error]. */
    val a: Exception get() = error
}

/** The shrunk names of the call result and its two kinds. */
typealias d_2 = LoginSource
typealias c_2 = SuccessResponse
typealias b = FailureResponse
