package session

import android.content.Context
import java.util.UUID
import model.SdkInstance

/**
 * The session bookkeeping of one MoEngage core instance (vendored core): whether the app is in the
 * foreground, and the user session. An app open continues the session when the user's last
 * interaction lies within the session timeout, and starts a new one otherwise.
 */
class SessionHelper(val context: Context, val sdkInstance: SdkInstance) {
    val tag = "Core_AnalyticsHandler"

    var isAppInForeground = false

    var userSession: UserSession? = null

    fun onAppOpen() {
        isAppInForeground = true
        val now = System.currentTimeMillis()
        val session = userSession
        val timeout = sdkInstance.initConfig.sessionConfig.timeoutMinutes * 60_000L
        if (session == null || session.lastInteractionTime + timeout < now) {
            userSession = UserSession(UUID.randomUUID().toString(), now)
            sdkInstance.logger.log(3, null, LifecycleLogMessage(this, 1))
        } else {
            session.lastInteractionTime = now
        }
    }
}
