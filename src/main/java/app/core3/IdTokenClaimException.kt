package app.core3

class IdTokenClaimException
/**
 * Initializes the exception thrown when there's a verification error while validating the ID Token
 * against one of the Claims (Issuer and other specific).
 *
 * @param expected the value that was expected
 * @param described the value that was received on the claim field
 */
    (expected: String, described: String?) : IdTokenException("Issuer (iss) claim mismatch in the ID token, expected \"$expected\", found \"$described\"") {

    override fun toString(): String {
        return IdTokenClaimException::class.java.superclass.name + ": " + message
    }
}
