/*
 * Writes every message to LogcatWriter with an empty sub tag whenever the global logging flag is
 * on, whatever the level.
 */
package logging

import core.GlobalState
import logcat.LogcatWriter

internal class SdkLogAdapter : Logger2 {
    override fun log(i: Int, tag: String, subTag: String, message: String, e: Throwable?) {
        try {
            LogcatWriter.write(i, tag, "", message, e)
        } catch (_: Exception) {
        }
    }

    override fun isLoggable(i: Int): Boolean = GlobalState.isLoggingEnabled
}
