package app.core3

/** Exception thrown when the audience does not match.  */
class IdTokenAudienceException(expected: String, received: List<*>) : IdTokenException(
    "Audience (aud) claim mismatch in the ID token; expected \"$expected\" but was not one of \"$received\""
) {
    /**
     * Reports under the superclass name, IdTokenException, not this class's own.
     */
    override fun toString(): String {
        return "${IdTokenAudienceException::class.java.superclass.name}: $message"
    }
}
