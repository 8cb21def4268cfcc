package app.push2

import logging.Logger3
import logging.SdkAdapterHolder

/**
 * The MoEngage core's SDK-wide logger under this shrunk name (vendored core): shared is the holder
 * of its adapters, and log prints with the defaults of the compiled default-argument call (bit 0 of
 * mask: level 5).
 */
internal object Crashlytics {
    @JvmStatic
    val shared: SdkAdapterHolder get() = Logger3.sdkLogHandler

    @JvmStatic
    fun log(level: Int, message: () -> String, mask: Int) {
        Logger3.print(if (mask and 1 != 0) 5 else level, null, message)
    }
}
