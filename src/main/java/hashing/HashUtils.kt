package hashing

/**
 * String helpers of the SDK's log messages.
 */
object HashUtils {

    /** The label followed by the value, as the log lines print them. */
    @JvmStatic
    fun concat(label: String, value: String?): String = label + value

    /** The name of a user attribute's data type, by the handler's code: 2 double, 3 integer, 4 long, 5 boolean, 6 float, else string. */
    @JvmStatic
    fun dataTypeName(code: Int): String = when (code) {
        2 -> "double"
        3 -> "integer"
        4 -> "long"
        5 -> "boolean"
        6 -> "float"
        else -> "string"
    }
}
