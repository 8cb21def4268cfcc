package lifecyclelog

import app.action.LifecycleHandler

/** The log lines of a core instance's app-open and background steps (vendored core). */
class InitLogMessage(val handler: LifecycleHandler, val type: Int) : () -> String {
    override fun invoke(): String = when (type) {
        1 -> "${handler.tag} onAppBackground() : "
        2 -> "${handler.tag} onAppBackground() : failed"
        3 -> "${handler.tag} onAppOpen() : "
        4 -> "${handler.tag} onAppOpen() : SDK disabled."
        5 -> "${handler.tag} onAppOpen() : App is disabled. Will not process app open."
        else -> "${handler.tag} onAppOpen() : failed"
    }
}
