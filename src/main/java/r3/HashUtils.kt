package r3

/** The cast checks of loaded optional SDK modules: the module object must not be null. */
object HashUtils {
    @JvmStatic
    fun handle(module: Any?) {
        requireNotNull(module) { "The optional module could not be created" }
    }

    @JvmStatic
    fun checkInstance(module: Any?) {
        requireNotNull(module) { "The optional module could not be created" }
    }
}
