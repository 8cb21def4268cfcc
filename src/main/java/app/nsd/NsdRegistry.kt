/*
 * Keeps NSD registration listeners by tag so that unregister can look one up, ask NsdManager to
 * drop it and forget the tag.
 */
package app.nsd

import android.net.nsd.NsdManager

import java.util.HashMap

import appstate.AppContext

object NsdRegistry {
    @JvmField
    val registrations: HashMap<String, NsdManager.RegistrationListener> = HashMap()

    @JvmStatic
    fun unregister(tag: String) {
        val map = registrations
        val listener = map[tag] ?: return
        val manager = AppContext.context().getSystemService("servicediscovery") as NsdManager
        // An IllegalArgumentException is swallowed, and the tag is removed either way.
        try { manager.unregisterService(listener) } catch (e: IllegalArgumentException) { AppContext.names }
        map.remove(tag)
    }
}
