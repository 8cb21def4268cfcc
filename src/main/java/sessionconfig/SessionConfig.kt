package sessionconfig

/**
 * The session settings of a MoEngage core instance (vendored core): the minutes of inactivity after
 * which an app open starts a new session, and whether sessions are tracked.
 */
class SessionConfig(val timeoutMinutes: Int, val isEnabled: Boolean)
