package app.action

import android.content.Context

/**
 * The modules of one MoEngage core controller (vendored core) that act when the app goes to the
 * background: the data module syncs the queued events.
 */
class CoreModules(private val controller: CardSizeWrap) {
    fun onAppBackground(context: Context) {
        controller.syncData(context)
    }
}
