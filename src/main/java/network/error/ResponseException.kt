/*
 * An ApiException whose three constructors cover a plain message, a WebSocket close code and
 * reason, and a response parse failure.
 */
package network.error

class ResponseException : ApiException {

    constructor(message: String, kind: Int) : super(message)

    constructor(code: Int, reason: String) : super(
        "WebSocket Closed code='$code' reason='$reason'", null)

    constructor(e: Throwable) : super("Failed to parse GraphQL http network response", e)
}
