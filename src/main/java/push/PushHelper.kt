package push

import logcat.LogcatWriter
import messaging.MessagingHelper

/**
 * SDK-wide logging of the MoEngage push and messaging modules (vendored core), used where no core
 * instance is at hand; lines go to logcat under the tag "MoEngage".
 */
object PushHelper {

    @JvmStatic
    fun messagingHelper(): MessagingHelper = MessagingHelper

    @JvmStatic
    fun printError(level: Int, throwable: Throwable?, message: () -> Any?) {
        print(level, throwable, message)
    }

    /** print with its defaults, as the compiled default-argument call passes them (bit 0 of mask: level 5). */
    @JvmStatic
    fun printMessage(level: Int, message: () -> Any?, mask: Int) {
        print(if (mask and 1 != 0) 5 else level, null, message)
    }

    private fun print(level: Int, throwable: Throwable?, message: () -> Any?) {
        try {
            LogcatWriter.write(level, "MoEngage", "", message().toString(), throwable)
        } catch (_: Exception) {
        }
    }
}
