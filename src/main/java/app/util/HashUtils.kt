package app.util

/** The cast check of a loaded optional SDK module: the module object must not be null. */
object HashUtils {
    @JvmStatic
    fun checkCast(module: Any?) {
        requireNotNull(module) { "The optional module could not be created" }
    }
}
