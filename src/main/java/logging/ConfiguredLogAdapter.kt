/*
 * Writes to LogcatWriter, swallowing any exception, when the config or the global flag enables
 * logging and the config level is at least the type.
 */
package logging

import config.LogConfig
import core.GlobalState
import logcat.LogcatWriter

internal class ConfiguredLogAdapter(val logConfig: LogConfig) : Logger2 {
    override fun log(i: Int, tag: String, subTag: String, message: String, e: Throwable?) {
        try {
            LogcatWriter.write(i, tag, subTag, message, e)
        } catch (_: Exception) {
        }
    }

    override fun isLoggable(i: Int): Boolean =
        (logConfig.isEnabled || GlobalState.isLoggingEnabled) && logConfig.level >= i
}
