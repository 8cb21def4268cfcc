/*
 * Filters log calls by a numeric level. Debug and info go to android.util.Log, and warnings and
 * errors go to ApiResults. Each log method passes only when logLevel is at or below its threshold:
 * 3 for debug, 4 for info, 5 for warning and 6 for error. Only the first Throwable passed is
 * forwarded. The companion also builds typefaces and "WM-" tags, and lazily creates one shared
 * instance.
 */
package app.worker

import android.graphics.Typeface
import android.util.Log
import app.dispatch.Logger
import app.keys.Key
import app.log.ApiResults
import androidx.compose.ui.text.font.FontWeight
import app.ui.TypefaceProvider
import app.ui.ViewUtils

class WorkLogger() : Logger, TypefaceProvider {
    /**
     * Lower means more verbose. The default 1 lets every level through, while 7 or more silences
     * all four methods.
     */
    var logLevel: Int = 1

    constructor(i: Int, i1: Int) : this() {
        logLevel = i
        // This overwrites the value just stored. Only an input of 1 survives, and any other input
        // becomes 0.
        logLevel = if (i == 1) 1 else 0
    }

    constructor(i: Int) : this() {
        logLevel = i
    }

    constructor(key: Key, a: Int) : this() {
        logLevel = a
    }

    constructor(i: Int, l: Long, i1: Int) : this() {
        logLevel = i
    }

    fun accumulateHash(o: Any?) {
        // Folds o's hash into logLevel with the times-31 step, and null adds 0. For example, level
        // 1 and a hash of 5 give 36, so later log calls are filtered by the new value.
        logLevel = logLevel * 31 + (o?.hashCode() ?: 0)
    }

    /**
     * Level 0 gives 16, and every other level, including negatives, gives 8.
     */
    fun getBufferSize(): Int =
        when (logLevel) {
            0 -> 16
            else -> 8
        }

    fun debug(tag: String, message: String, vararg throwables: Throwable) {
        // Level 3 is the highest level that still lets debug output through.
        if (logLevel <= 3) {
            if (throwables.size >= 1) {
                Log.d(tag, message, throwables[0])
            } else {
                Log.d(tag, message)
            }
        }
    }

    fun error(tag: String, message: String, vararg throwables: Throwable) {
        if (logLevel <= 6) {
            if (throwables.size >= 1) {
                ApiResults.error(tag, message, throwables[0])
            } else {
                ApiResults.error(tag, message)
            }
        }
    }

    fun info(tag: String, message: String, vararg throwables: Throwable) {
        if (logLevel <= 4) {
            if (throwables.size >= 1) {
                Log.i(tag, message, throwables[0])
            } else {
                Log.i(tag, message)
            }
        }
    }

    fun warning(tag: String, message: String, vararg throwables: Throwable) {
        if (logLevel <= 5) {
            if (throwables.size >= 1) {
                ApiResults.warning(tag, message, throwables[0])
            } else {
                ApiResults.warning(tag, message)
            }
        }
    }

    companion object {
        @JvmField
        var instance: WorkLogger? = null

        fun createTypeface(s: String?, fontWeight: FontWeight?, i: Int): Typeface {
            // A plain request returns Typeface.DEFAULT: style 0, normal weight and no family name.
            if (i == 0 && fontWeight == FontWeight.Normal && (s == null || s.isEmpty())) {
                return Typeface.DEFAULT
            }
            // The style argument becomes the italic flag only when it equals 1. The weight is
            // applied on top of the named family, or on top of DEFAULT when the family is null.
            return Typeface.create(if (s == null) Typeface.DEFAULT else Typeface.create(s, 0), fontWeight!!.weight, i == 1)
        }

        fun createTypefaceCompat(s: String?, fontWeight: FontWeight?, i: Int): Typeface {
            if (i == 0 && fontWeight == FontWeight.Normal && (s == null || s.isEmpty())) {
                return Typeface.DEFAULT
            }
            // This variant folds weight and style into one style value instead of passing a
            // numeric weight.
            val targetStyle = ViewUtils.fontStyleFromWeight(fontWeight, i)
            val typeface: Typeface
            if (s == null || s.isEmpty()) {
                // An empty or missing family takes the platform default face in the derived style.
                typeface = Typeface.defaultFromStyle(targetStyle)
            } else {
                typeface = Typeface.create(s, targetStyle)
            }
            return typeface
        }

        /**
         * The lock keeps two threads from creating separate instances. The level 3 default lets
         * debug output and everything above it through.
         */
        @Synchronized fun getInstance(): WorkLogger {
            if (instance == null) {
                instance = WorkLogger(3)
            }
            return instance!!
        }

        // Prefixes the tag with "WM-" and keeps at most 20 characters of it.
        fun createTag(s: String): String {
            // The capacity of 23 fits the 3-character prefix plus at most 20 characters of the
            // name.
            val builder = StringBuilder(23)
            builder.append("WM-")
            // A name of exactly 20 characters also takes this branch, and substring then keeps all
            // of it.
            if (s.length >= 20) {
                builder.append(s.substring(0, 20))
            } else {
                builder.append(s)
            }
            return builder.toString()
        }
    }
}
