/*
 * Records a push token per SDK instance. registerToken hands the work to the instance's task
 * handler. updateToken takes a per-controller lock and compares the new token with the stored one.
 * Only when they differ does it save the token, refresh the push token and track a TOKEN_EVENT
 * tagged with who registered it. The lock makes the read, compare and save one step for concurrent
 * callers on the same controller.
 */
package fcm.token

import android.content.Context
import app.analytics.trackEvent
import app.compose.EventProperties
import app.misc.ObjectHolder
import app.push.refreshPushToken
import fcm.token.TokenRegistrationTask as TaskRunner
import sdk.SdkInstance

internal class FcmController(val sdkInstance: SdkInstance) {

    val tag = "FCM_6.3.1_FcmController"

    private val lock = Any()

    fun registerToken(context: Context, token: String, registeredBy: String) {
        sdkInstance.taskHandler.submit(TaskRunner(context, this, token, registeredBy, 7))
    }

    fun updateToken(context: Context, token: String, registeredBy: String) {
        // A blank token, such as "  ", returns before logging or touching the store.
        if (token.isBlank()) return

        sdkInstance.logger.log { "$tag updateToken(): token: $token" }

        try {
            synchronized(lock) {
                val tokenStore = FcmControllerRegistry.getTokenStore(context, sdkInstance)

                val existingToken = tokenStore.getToken()

                // Example: stored "a" and new "a" give false, so nothing is saved or tracked, but
                // the log below still runs.
                val isSignificantTokenChange = token != existingToken

                if (isSignificantTokenChange) {
                    tokenStore.saveToken(token)

                    refreshPushToken(context, sdkInstance)
                    val attrs = ObjectHolder(29, null)
                    attrs.setAttribute(registeredBy, "registered_by")
                    (attrs.primary as EventProperties).isInteractive = false
                    trackEvent(
                        context, "TOKEN_EVENT", attrs,
                        sdkInstance.instanceMeta.instanceId
                    )
                }
                sdkInstance.logger.log {
                    "$tag fcm token changed: $isSignificantTokenChange : $existingToken - $token "
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown inside the lock are logged with TokenLogMessage's text and not
            // rethrown, so callers never see them.
            sdkInstance.logger.log(1, e, TokenLogMessage(this)::logMessage)
        }
    }
}
