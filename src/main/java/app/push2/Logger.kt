package app.push2

/**
 * The push core's SDK-wide log calls (vendored push core), over the core's logger: log takes the
 * compiled default-argument mask, as logging.Logger.logDefault does.
 */
object Logger {
    @JvmStatic
    fun log(level: Int, message: () -> Any?, mask: Int) =
        logging.Logger.logDefault(logging.Logger.instance, level, message, mask)

    @JvmStatic
    fun logError(level: Int, throwable: Throwable?, message: () -> Any?) =
        logging.Logger.instance.log(level, throwable, message)
}
