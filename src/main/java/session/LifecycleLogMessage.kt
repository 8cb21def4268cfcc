package session

/** The log lines of a core instance's session bookkeeping (vendored core). */
class LifecycleLogMessage(val helper: SessionHelper, val type: Int) : () -> String {
    override fun invoke(): String = when (type) {
        1 -> "${helper.tag} onAppOpen() : New session ${helper.userSession?.sessionId}"
        else -> "${helper.tag} onAppClose() : Background, session ${helper.userSession?.sessionId}"
    }
}
