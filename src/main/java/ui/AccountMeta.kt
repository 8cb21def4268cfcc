/*
 * Pairs an appId string with an integer kind and offers helpers that use appId as a join separator
 * or as a log prefix. The instance methods join collection items and test a tracked id against
 * regex patterns. The companion checks whether a StringUtils has no content. It also checks
 * whether a Listener's start time, parsed field by field as an RFC 3339 timestamp, lies within
 * three seconds of a given time. Parsing failures surface as a RuntimeException wrapping the
 * original error.
 */
package ui

import androidx.compose.ui.platform.SharedLogMessages
import app.logging2.DateParser
import sl.Listener
import sl.StringUtils
import app.push2.Logger
import java.io.IOException
import java.util.AbstractCollection
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Objects
import java.util.TimeZone
import kotlin.math.pow

class AccountMeta(
    @JvmField val appId: String,
    @JvmField val kind: Int
) {
    /**
     * The no-argument form uses kind 1, so toString falls back to the default Object form; only
     * kind 2 prints the appId.
     */
    constructor() : this("Core_MoECoreEvaluator", 1)

    override fun toString() = when (kind) {
        2 -> "AccountMeta(appId='$appId')"
        else -> super.toString()
    }

    // Appends the items of the collection to the builder, separated by appId.
    fun appendJoined(builder: StringBuilder, collection: AbstractCollection<*>) {
        // With appId "," and items a, b and c this appends a,b,c; an empty collection appends
        // nothing, and a null item throws NullPointerException after the earlier items are already
        // appended.
        val iterator = collection.iterator()
        try {
            if (iterator.hasNext()) {
                val first = iterator.next()
                Objects.requireNonNull(first)
                builder.append(if (first is CharSequence) first else first.toString())
                while (iterator.hasNext()) {
                    builder.append(appId)
                    val next = iterator.next()
                    Objects.requireNonNull(next)
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    fun isUserUnique(trackedUniqueId: String, uniqueIdRegexList: Set<String>): Boolean {
        // Blank means empty or whitespace only; such an id is logged and treated as not unique.
        if (trackedUniqueId.isBlank()) {
            Logger.log(2, SharedLogMessages.blankUniqueId, 2)
            return false
        }

        try {
            uniqueIdRegexList.forEach {
                // matches needs the whole id to fit the pattern: id abc against a.* matches and
                // returns false, while xabc against ab.* does not match; each pattern is compiled
                // again on every call.
                if (trackedUniqueId.matches(Regex(it))) {
                    return false
                }
            }
        } catch (e: Exception) {
            // An invalid pattern ends the loop here, so patterns after it are not tested and the
            // method returns true.
            Logger.logError(1, e) { "$appId isUserUnique() : " }
        }
        return true
    }

    companion object {

        @JvmStatic
        fun isBlank(meta: StringUtils?): Boolean {
            // True for null, or when all six string fields are null or empty and extras is empty;
            // any single non-empty value makes it false.
            if (meta == null) return true
            return meta.campaignName.isNullOrEmpty() && meta.medium.isNullOrEmpty() && meta.campaignId.isNullOrEmpty() &&
                    meta.source.isNullOrEmpty() && meta.term.isNullOrEmpty() && meta.content.isNullOrEmpty() &&
                    meta.extras.isEmpty()
        }

        // True when the start time is an RFC 3339 date at most three seconds before currentTime.
        @JvmStatic
        fun isRecentRfc3339(ic: Listener?, currentTime: Long): Boolean {
            if (ic == null) {
                return false
            }
            // A listener whose source has any content is rejected before its start time is read.
            if (!isBlank(ic.source)) {
                return false
            }

            val str = ic.startTime
            var cal: GregorianCalendar? = null
            try {
                val year = DateParser.parseInt(str, 0, 4)
                var pos = 4
                // Separators are optional, so both the YYYY-MM-DD and YYYYMMDD layouts are
                // accepted, leaving pos at 10 or 8 after the day.
                if (DateParser.checkOffset(str, pos, '-')) {
                    pos += 1
                }
                val month = DateParser.parseInt(str, pos, pos + 2)
                pos += 2
                if (DateParser.checkOffset(str, pos, '-')) {
                    pos += 1
                }
                val day = DateParser.parseInt(str, pos, pos + 2)
                pos += 2
                val hasT = DateParser.checkOffset(str, pos, 'T')
                // Any text after the day, even without a T, enters the time branch with hour,
                // minute and seconds left at 0, so a trailing Z gives midnight UTC.
                if (hasT || str.length > pos) {
                    var tz: TimeZone = DateParser.UTC
                    var hour = 0
                    var min = 0
                    var seconds = 0
                    var millis = 0

                    if (hasT) {
                        pos += 1
                        hour = DateParser.parseInt(str, pos, pos + 2)
                        pos += 2
                        if (DateParser.checkOffset(str, pos, ':')) {
                            pos += 1
                        }
                        min = DateParser.parseInt(str, pos, pos + 2)
                        pos += 2
                        if (DateParser.checkOffset(str, pos, ':')) {
                            pos += 1
                        }

                        // Seconds are optional; only a period introduces fractional seconds.
                        if (str.length > pos) {
                            val s = str[pos]
                            // A zone indicator right after the minutes means the seconds were
                            // omitted, and they stay 0.
                            if (s != 'Z' && s != '+' && s != '-') {
                                seconds = DateParser.parseInt(str, pos, pos + 2)

                                // Leap seconds (60 to 62) are clamped to 59.
                                if (seconds > 59 && seconds < 63) {
                                    seconds = 59
                                }

                                pos += 2
                                if (DateParser.checkOffset(str, pos, '.')) {
                                    // consume the period
                                    pos += 1
                                    val fracStart = pos
                                    var endp1 = fracStart + 1

                                    // Skip all following digits; only the first three are parsed
                                    while (endp1 < str.length && str[endp1] >= '0' && str[endp1] <= '9') {
                                        endp1++
                                    }
                                    if (endp1 > str.length) {
                                        endp1 = str.length
                                    }
                                    // Figure out how much of the string was actually used
                                    // so that .12 and .1234 are both handled correctly
                                    val millisDigits = Math.min(endp1, fracStart + 3)
                                    // Parse the digits
                                    val frac = DateParser.parseInt(str, fracStart, millisDigits)
                                    // Scale to milliseconds
                                    millis = (10.0.pow(3 - (millisDigits - fracStart)) * frac).toInt()

                                    // pos moves past every fraction digit, including those beyond
                                    // the third, so the zone indicator is read after them.
                                    pos = endp1
                                }
                            }
                        }
                    }

                    if (str.length <= pos) {
                        throw IllegalArgumentException("No time zone indicator")
                    }

                    val timezoneIndicator = str[pos]

                    if (timezoneIndicator != 'Z') {
                        if (timezoneIndicator != '+' && timezoneIndicator != '-') {
                            throw IndexOutOfBoundsException("Invalid time zone indicator '" +
                                    timezoneIndicator + "'")
                        }
                        val timezoneOffset = str.substring(pos)
                        if ("+0000" != timezoneOffset && "+00:00" != timezoneOffset) {
                            val timezoneId = "GMT$timezoneOffset"

                            val newTz = TimeZone.getTimeZone(timezoneId)

                            // TimeZone.getTimeZone returns GMT for ids it cannot parse, so
                            // comparing ids catches those; +0530 becomes GMT+0530, resolves to
                            // GMT+05:30 and passes once the colons are removed.
                            if (newTz.id != timezoneId && newTz.id.replace(":", "") != timezoneId) {
                                // Unknown zone ids resolve to a different zone, so they are rejected.
                                throw IndexOutOfBoundsException("Mismatching time zone indicator: " +
                                        timezoneId + " given, resolves to " +
                                        newTz.id)
                            }
                            tz = newTz
                        }
                    }

                    // Create and initialize an instance of the Calendar and
                    // specify the values returned by the parser
                    cal = GregorianCalendar(tz)
                    // Do not silently ignore out of range values.  For example, if "2014-02-29",
                    // throw an exception rather than use leniency to interpret it as "2014-03-01".
                    cal.isLenient = false
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, month - 1)
                    cal.set(Calendar.DATE, day)
                    cal.set(Calendar.HOUR_OF_DAY, hour)
                    cal.set(Calendar.MINUTE, min)
                    cal.set(Calendar.SECOND, seconds)
                    cal.set(Calendar.MILLISECOND, millis)
                } else {
                    // A bare date uses the default time zone and a lenient calendar, unlike the
                    // strict calendar built for timestamps.
                    cal = GregorianCalendar(year, month - 1, day)
                }
                // For the strict calendar, an out-of-range field throws IllegalArgumentException
                // here, which the catch below wraps.
                val ts = cal.time

                // Integer division truncates: 3999 ms gives 3 and returns true, 4000 ms gives 4
                // and returns false, and a start time after currentTime gives a negative value
                // that also returns true.
                val diffInSecs = (currentTime - ts.time) / 1000
                return diffInSecs <= 3
            } catch (e: IndexOutOfBoundsException) {
                throw RuntimeException("Not an RFC 3339 date: $str", e)
            } catch (e: IllegalArgumentException) {
                throw RuntimeException("Not an RFC 3339 date: $str", e)
            }
        }
    }
}
