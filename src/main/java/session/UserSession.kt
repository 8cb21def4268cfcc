package session

/** A user session of a MoEngage core instance (vendored core): its id and the user's last interaction. */
class UserSession(val sessionId: String, var lastInteractionTime: Long)
