/*
 * Writes a boolean into a target chosen by kind, skipping any write that would not change the
 * stored value. For the two state-holding targets, event 23 is sent only on a real change, so
 * repeated runs with the same value cause no events. The last kind passes the value to a button as
 * its loading flag.
 */
package app.background

import app.registry.ComponentHolder
import app.core2.TypedHolder
import app.playback.ValueChangeEvent
import app.playback.ViewHolderState
import com.dorravex.ui.views.VennButton
import io.sentry.z2_2
import unnamed.Checks

/** Applies [enabled] to the target chosen by [kind], notifying listeners only when the value changes. */
class SettingUpdater(
    val target: Any?,
    val enabled: Boolean,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val state = (target as z2_2).c as ViewHolderState
                val player = state.player
                // The comparison guards both the write and the event, so listeners never see a
                // duplicate value.
                if (player.settingEnabled != enabled) {
                    player.settingEnabled = enabled
                    player.listeners.sendEvent(23, ValueChangeEvent(enabled, 1))
                }
            }
            1 -> {
                val holder = (target as TypedHolder).extra as ComponentHolder
                val state = holder.state
                if (state.settingEnabled != enabled) {
                    state.settingEnabled = enabled
                    // This path sends the same event id as kind 0, but with 3 instead of 1 as the
                    // event's second argument, and it uses dispatchEvent rather than sendEvent.
                    state.listeners.dispatchEvent(23, ValueChangeEvent(enabled, 3))
                }
            }
            2 -> {
                Checks.requireNull(target)
                throw NullPointerException()
            }
            else -> {
                // This path has no change check, so setLoading is called on every run.
                val button = target as VennButton
                button.setLoading(enabled)
            }
        }
    }
}
