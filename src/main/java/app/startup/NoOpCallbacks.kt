package app.startup

/**
 * A callback that does nothing. Its shared instances are the no-op defaults that callers hand on:
 * the empty callback of a logout, and the default factories of the composition locals (a local
 * read where nothing provided it).
 */
class NoOpCallbacks : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField val EMPTY = NoOpCallbacks()
        @JvmField val instance = NoOpCallbacks()
        @JvmField val defaultValue = NoOpCallbacks()
        @JvmField val colorKey = NoOpCallbacks()
        @JvmField val themeKey = NoOpCallbacks()
        @JvmField val titleStyleKey = NoOpCallbacks()
        @JvmField val textStyleKey = NoOpCallbacks()
        @JvmField val shapeKey = NoOpCallbacks()
        @JvmField val bodyStyleKey = NoOpCallbacks()
        @JvmField val styleLocalDefault = NoOpCallbacks()
        @JvmField val themeLocalDefault = NoOpCallbacks()
    }
}
