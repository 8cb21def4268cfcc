package app.core3

/**
 * TAG is this class's simple name, even when read through subclasses.
 */
abstract class LogTags {
    companion object {
        /**
         * Base class tag for logging.
         */
        @JvmField
        val TAG = LogTags::class.simpleName
    }
}
