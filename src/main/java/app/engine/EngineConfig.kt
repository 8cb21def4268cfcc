package app.engine

/** Engine-wide settings read once at start-up (app.registry.StartupEvents). */
object EngineConfig {
    /** The setting's value when nothing sets another. */
    @JvmField
    val defaultValue: Int = 0
}
