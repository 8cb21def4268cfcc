package hashing

/**
 * String helpers of the SDK's log messages.
 */
object HashUtils {

    /** The label followed by the value, as the log lines print them. */
    @JvmStatic
    fun concat(label: String, value: String?): String = label + value
}
