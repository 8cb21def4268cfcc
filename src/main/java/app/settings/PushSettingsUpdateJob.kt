/*
 * Sets isEnable on the entry whose type matches, or on every entry for AllPush, then emits the
 * list through the view model and saves it.
 */
package app.settings

import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.config.PushSettingType

class PushSettingsUpdateJob(private val type: PushSettingType, private val settings: MutableList<LocalPushSettings>, private val enabled: Boolean, private val viewModel: PushSettingsViewModel) {

    suspend fun run() {
        if (type != PushSettingType.AllPush) {
            val index = settings.indexOfFirst { it.type == type }
            settings[index] = settings[index].copy(isEnable = enabled)
        } else {
            settings.indices.forEach {
                settings[it] = settings[it].copy(isEnable = enabled)
            }
        }
        viewModel.mutableSettings.emit(settings)
        // settings is the same flow as mutableSettings, so this saves the list that was just
        // emitted.
        viewModel.vennSharedPreferences.saveLocalPushSettings(viewModel.settings.value)
    }
}
