/*
 * When the app goes to the background, stops the shared ViewUtils executor if it exists and is not
 * already shut down, logging and swallowing any Throwable.
 */
package fcm.token

import android.content.Context
import app.lifecycle.AppBackgroundListener
import injection.ViewUtils
import logging.Logger3

class FcmShutdownHandler : AppBackgroundListener {
    override fun onAppBackground(context: Context) {
        Logger3.print { "FcmShutdownHandler onAppBackground() : " }
        try {
            Logger3.print { "FcmShutdownHandler onAppBackground() : shutting down executor" }

            ViewUtils.executor?.let {
                if (!it.isShutdown) {
                    // shutdownNow attempts to interrupt running tasks and drops queued ones.
                    ViewUtils.executor?.shutdownNow()
                }
            }
        } catch (e: Throwable) {
            Logger3.print(1, e) { "FcmShutdownHandler onAppBackground() : " }
        }
    }
}
