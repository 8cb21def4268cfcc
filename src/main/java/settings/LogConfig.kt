package settings

/** Logging settings of the MoEngage core (vendored core): the highest level logged, and whether logging is on. */
class LogConfig(val level: Int, val isEnabled: Boolean)
