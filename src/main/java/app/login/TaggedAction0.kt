/*
 * Holds a zero-argument action that records a notification choice in shared preferences and then
 * continues through a callback. The branch number decides whether notifications are switched on or
 * off. Every branch then marks notifications as managed and calls the callback. The callback
 * therefore always runs after the preference has been written.
 */
package app.login

import app.prefs.PreferenceStore
import app.product2.VennSharedPreferences
import kotlin.jvm.internal.Lambda

/** Stores the notification choice selected by [branch], then runs [callback]. */
class TaggedAction0(
    val owner: VennSharedPreferences,
    val callback: () -> Unit,
    val branch: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        // Branches 0, 3 and 4 enable notifications. Branches 1 and 2 and any other value disable
        // them; for example, branch 9 falls to else and stores false.
        when (branch) {
            0 -> (owner as PreferenceStore).let { prefs ->
                prefs.setNotificationsEnabled(true)
                prefs.markNotificationsManaged()
                callback()
            }
            1 -> (owner as PreferenceStore).let { prefs ->
                prefs.setNotificationsEnabled(false)
                prefs.markNotificationsManaged()
                callback()
            }
            2 -> (owner as PreferenceStore).let { prefs ->
                prefs.setNotificationsEnabled(false)
                prefs.markNotificationsManaged()
                callback()
            }
            3 -> (owner as PreferenceStore).let { prefs ->
                prefs.setNotificationsEnabled(true)
                prefs.markNotificationsManaged()
                callback()
            }
            4 -> (owner as PreferenceStore).let { prefs ->
                prefs.setNotificationsEnabled(true)
                prefs.markNotificationsManaged()
                callback()
            }
            else -> (owner as PreferenceStore).let { prefs ->
                prefs.setNotificationsEnabled(false)
                prefs.markNotificationsManaged()
                callback()
            }
        }
    }
}
