package logging

import logcat.LogcatWriter
import settings.LogConfig

/**
 * The logger of one MoEngage core instance (vendored core): a line goes to logcat under the tag
 * "MoEngage" when the instance's log config is enabled and its level (1 error .. 5 verbose) is at
 * most the configured one. The message is built only then, and a failure while logging is dropped.
 */
class Logger(val instanceId: String, private val logConfig: LogConfig) {

    fun isLoggable(level: Int): Boolean = logConfig.isEnabled && level <= logConfig.level

    fun log(level: Int = 5, throwable: Throwable? = null, message: () -> Any?) {
        try {
            if (isLoggable(level)) {
                LogcatWriter.write(level, "MoEngage", instanceId, message().toString(), throwable)
            }
        } catch (_: Exception) {
        }
    }

    /** log, under the name the push core's handlers call it by. */
    fun print(level: Int = 5, throwable: Throwable? = null, message: () -> Any?) = log(level, throwable, message)

    companion object {
        /** The SDK-wide logger, for lines that belong to no core instance. */
        @JvmField
        val instance: Logger = Logger("", LogConfig(5, true))

        /**
         * log with its defaults, as the compiled default-argument call passes them: bit 0 of mask
         * leaves the level at 5, and the throwable is always left out.
         */
        @JvmStatic
        fun logDefault(logger: Logger, level: Int, message: () -> Any?, mask: Int) {
            logger.log(if (mask and 1 != 0) 5 else level, null, message)
        }
    }
}
