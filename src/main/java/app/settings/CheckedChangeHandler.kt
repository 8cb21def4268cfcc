package app.settings

import androidx.compose.runtime.MutableState
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.config.PushSettingType

/**
 * A switch of the push notifications screen. Kind 3 is the all-notifications switch ([first] its
 * state, [second] the screen): the state moves, then the choice is kept. Any other kind is one
 * setting's row ([first] the screen, [second] the setting): the screen's list and the kept
 * settings take the new value, and on the main screen the setting's daily reminders are
 * scheduled or cancelled (all of them for the all-notifications setting).
 */
class CheckedChangeHandler(private val kind: Int, private val first: Any?, private val second: Any?) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        if (kind == 3) {
            @Suppress("UNCHECKED_CAST")
            (first as MutableState<Boolean>).value = checked
            (second as PushNotificationFragment).vennSharedPreferences.setNotificationsEnabled(checked)
            return
        }
        val fragment = first as PushNotificationFragment
        val setting = second as LocalPushSettings
        val viewModel = fragment.viewModel
        val updated = viewModel.settings.value.map { if (it.type == setting.type) it.copy(isEnable = checked) else it }
        viewModel.settings.value = updated
        fragment.vennSharedPreferences.saveLocalPushSettings(updated)
        val scheduler = (fragment.activity as? MainActivity)?.automaticPushNotificationService ?: return
        val types = if (setting.type == PushSettingType.AllPush) PushSettingType.values().toList() else listOf(setting.type)
        for (type in types) {
            when (type) {
                PushSettingType.MorningReminder ->
                    if (checked) scheduler.scheduleMorningReminders() else scheduler.cancelMorningReminders()
                PushSettingType.EveningReminder ->
                    if (checked) scheduler.scheduleEveningReminders() else scheduler.cancelEveningReminders()
                PushSettingType.SymptomTracking ->
                    if (checked) scheduler.scheduleSymptomTrackingReminders() else scheduler.cancelSymptomTrackingReminders()
                PushSettingType.SubscriptionExpiry ->
                    if (checked) scheduler.scheduleSubscriptionExpiryReminders() else scheduler.cancelSubscriptionExpiryReminders()
                else -> {}
            }
        }
    }
}
