package unnamed

/**
 * The app's merged helper; each member computes its result with the standard library.
 */
object a_2 {

    /** Throws [NullPointerException] when [value] is null. */
    @JvmStatic
    fun E(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** Appends [first] and [second] to [builder] and returns its whole text. */
    @JvmStatic
    fun u(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }
}
