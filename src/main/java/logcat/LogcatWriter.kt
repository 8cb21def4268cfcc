package logcat

import android.util.Log

/**
 * Writes one line of the SDK's log adapters to logcat, at the Android priority of the SDK level
 * (1 error, 2 warn, 3 info, 4 debug, 5 verbose), prefixed by the sub-tag when there is one.
 */
object LogcatWriter {

    @JvmStatic
    fun write(level: Int, tag: String, subTag: String, message: String, e: Throwable?) {
        val text = if (subTag.isEmpty()) message else "$subTag $message"
        when (level) {
            1 -> Log.e(tag, text, e)
            2 -> Log.w(tag, text, e)
            3 -> Log.i(tag, text, e)
            4 -> Log.d(tag, text, e)
            else -> Log.v(tag, text, e)
        }
    }
}
