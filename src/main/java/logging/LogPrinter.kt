package logging

/**
 * Logger3.print with its defaults, as the compiled default-argument call passes them: bit 0 of mask
 * leaves the level at 5, and the throwable is left out.
 */
internal object LogPrinter {
    @JvmStatic
    fun print(level: Int, message: () -> String, mask: Int) {
        Logger3.print(if (mask and 1 != 0) 5 else level, null, message)
    }
}
