package output

import logcat.LogcatWriter

/**
 * SDK-wide log printer of the vendored push module, used where no core instance is at hand: the
 * line goes to logcat under the tag "MoEngage"; building the message or writing it never throws.
 */
object LogPrinter {

    @JvmStatic
    fun print(level: Int, throwable: Throwable?, message: () -> Any?) {
        try {
            LogcatWriter.write(level, "MoEngage", "", message().toString(), throwable)
        } catch (_: Exception) {
        }
    }
}
