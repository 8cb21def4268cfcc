package app.garbeto

import android.content.Context
import android.os.Bundle
import com.moengage.pushbase.internal.richnotification.RichNotificationHandler
import logging.Logger3
import sdk.SdkInstance

/**
 * Holds a rich notification handler created by reflection when the object is first accessed. If
 * the class cannot be loaded or instantiated, or is not a RichNotificationHandler, the error is
 * logged at level 3.
 */
internal object GarbeToHelper {

    private var handler: RichNotificationHandler? = null

    init {
        try {
            val handlerInstance =
                Class.forName("com.moengage.garbeto.internal.GarbeToHandlerImpl")
                    .newInstance()
            handler = handlerInstance as RichNotificationHandler
        } catch (e: Throwable) {
            Logger3.print(3) {
                "Notification handler class not found."
            }
        }
    }

    fun validateArguments(
        context: Context,
        sdkInstance: SdkInstance,
        payload: Bundle
    ) {
    }
}
