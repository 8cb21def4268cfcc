package fcm.token

import android.content.Context

/**
 * The token registration task of the MoEngage FCM module (vendored core; kind 7 of the merged
 * task class): the token is stored only when the instance's config is enabled, the store is
 * registered and the token is not blank. A failure is logged and not rethrown.
 */
internal class TokenRegistrationTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        val context = first as Context
        val fcmController = second as FcmController
        val token = third as String
        val registeredBy = fourth as String
        try {
            val fcmPrefs = FcmControllerRegistry.getTokenStore(context, fcmController.sdkInstance)
            if (fcmPrefs.isRegistered() && !token.isBlank() && fcmPrefs.getInfo().isEnabled) {
                fcmController.updateToken(context, token, registeredBy)
            }
        } catch (exception: Throwable) {
            fcmController.sdkInstance.logger.log(1, exception, TokenLogMessage(fcmController)::logMessage)
        }
    }
}
