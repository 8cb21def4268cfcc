package logging

import android.util.Log

/**
 * Log lines the lifecycle observer and the wishlist repository write under their own tag.
 */
object ApiResults {

    @JvmStatic
    fun logMessage(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
