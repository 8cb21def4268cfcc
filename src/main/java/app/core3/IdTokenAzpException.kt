package app.core3

/** Exception thrown when the authorized party (azp) does not match.  */
class IdTokenAzpException(expected: String, azp: String?) : IdTokenException(
    "Authorized Party (azp) claim mismatch in the ID token; expected \"$expected\", found \"$azp\""
) {
    /**
     * Reports under the superclass name; a null azp prints as null.
     */
    override fun toString(): String {
        return "${IdTokenAzpException::class.java.superclass.name}: $message"
    }
}
