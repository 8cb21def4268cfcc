package app.logging2

import java.util.TimeZone

/** The pieces of an RFC 3339 date reader that AccountMeta.isRecentRfc3339 steps through. */
object DateParser {
    @JvmField
    val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * The decimal number in value[beginIndex, endIndex); a sign or any other non-digit, or an empty
     * or out-of-range span, throws NumberFormatException.
     */
    @JvmStatic
    fun parseInt(value: String, beginIndex: Int, endIndex: Int): Int {
        if (beginIndex < 0 || endIndex > value.length || beginIndex >= endIndex) {
            throw NumberFormatException(value)
        }
        var result = 0
        for (i in beginIndex until endIndex) {
            val digit = Character.digit(value[i], 10)
            if (digit < 0) throw NumberFormatException("Invalid number: " + value.substring(beginIndex, endIndex))
            result = result * 10 + digit
        }
        return result
    }

    /** Whether value holds expected at offset. */
    @JvmStatic
    fun checkOffset(value: String, offset: Int, expected: Char): Boolean =
        offset < value.length && value[offset] == expected
}
