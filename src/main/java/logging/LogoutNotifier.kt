package logging

import android.content.Context
import lifecycle.ContextListener
import app.init.AppInitializer

/**
 * Flushes the pending logs of the registered adapters once a context is available.
 */
internal class LogoutNotifier : ContextListener {

    companion object {
        init {
            // This runs once, when the class is first initialised, so exactly one notifier is
            // registered.
            AppInitializer.syncedSet.add(LogoutNotifier())
        }

        @JvmField
        val listeners = LinkedHashSet<AsyncLogAdapter>()
    }

    override fun onContextAvailable(context: Context) {
        try {
            // One adapter that throws ends the loop, and the adapters after it are not flushed on
            // this call.
            listeners.forEach { it.flushPending() }
        } catch (e: Exception) {
            Logger3.print(1, e) { "consume on context available failed." }
        }
    }
}
