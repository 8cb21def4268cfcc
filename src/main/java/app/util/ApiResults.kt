package app.util

import android.util.Log

/**
 * Checks and logging the code calls by name.
 */
object ApiResults {

    /** Throws [IllegalStateException] with [message] when [condition] is false. */
    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        if (!condition) throw IllegalStateException(message)
    }

    /** Throws [IllegalArgumentException] when [condition] is false. */
    @JvmStatic
    fun check(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.e(tag, message)
    }
}
