/*
 * Fans each log request out to a set of Logger2 adapters, asking each isLoggable before building
 * the message. Instances log to the adapters given at construction, with accountId as the sub tag;
 * the companion logs with an empty sub tag to the shared set in sdkLogHandler, which its init
 * seeds with an SdkLogAdapter. Every failure, including one thrown by the message lambda, is
 * swallowed.
 */
package logging

import logging.SdkAdapterHolder as TaggedHolder
import java.util.Collections

internal class Logger3(val accountId: String, adapters: Set<Logger2>) {
    val tag = "MoEngage"
    val adapters: MutableSet<Logger2> = Collections.synchronizedSet(mutableSetOf())

    init {
        this.adapters.addAll(adapters)
    }

    fun log(
        type: Int = 5,
        t: Throwable? = null,
        message: () -> String,
    ) {
        try {
            // Iterating a Collections.synchronizedSet must hold its lock; message() runs once per
            // accepting adapter and not at all when none accepts.
            synchronized(adapters) {
                adapters.forEach {
                    if (it.isLoggable(type)) {
                        it.log(type, tag, accountId, message(), t)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        /** Holds the adapters used for SDK-wide logging. */
        @JvmField
        val sdkLogHandler = TaggedHolder(29)

        init {
            val adapter = SdkLogAdapter()
            try {
                // If the holder's value is not a set or refuses add, the exception is swallowed
                // and no SDK adapter is registered.
                @Suppress("UNCHECKED_CAST")
                (sdkLogHandler.value as MutableSet<Logger2>).add(adapter)
            } catch (_: Exception) {
            }
        }

        /** The holder of the SDK-wide adapters, under the name the inbox loader reads. */
        @JvmStatic
        val companion: TaggedHolder get() = sdkLogHandler

        /**
         * print with its defaults, as the compiled default-argument calls pass them: bit 0 of mask
         * leaves the level at 5, and the throwable is left out.
         */
        @JvmStatic
        fun logMessage(logLevel: Int, message: () -> String, mask: Int) {
            print(if (mask and 1 != 0) 5 else logLevel, null, message)
        }

        @JvmStatic
        fun log(logLevel: Int, message: () -> String, mask: Int) {
            print(if (mask and 1 != 0) 5 else logLevel, null, message)
        }

        @JvmStatic
        fun debug(message: () -> String) {
            print(message = message)
        }

        /**
         * A holder value that is not a Set makes the cast throw, which is swallowed, so nothing is
         * logged.
         */
        fun print(logLevel: Int = 5, throwable: Throwable? = null, message: () -> String) {
            try {
                @Suppress("UNCHECKED_CAST")
                val adapters = sdkLogHandler.value as Set<Logger2>
                for (adapter in adapters) {
                    if (adapter.isLoggable(logLevel)) {
                        adapter.log(logLevel, "MoEngage", "", message(), throwable)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    fun warn(message: () -> String) {
        log(message = message)
    }

}
