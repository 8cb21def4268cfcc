package app.core3

/**
 * Decoding failures keep the cause; invalid-token reasons carry none.
 */
abstract class IdTokenException : com.auth0.android.Auth0Exception {
    /** Called for an exception thrown during the token decoding.  */
    constructor(e: Exception) : super("ID token could not be decoded", e)

    /** Called when an invalid token is decoded.  */
    constructor(reason: String) : super(reason, null)
}
