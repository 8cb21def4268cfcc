package app.settings

import androidx.lifecycle.ViewModel
import com.dorravex.model.config.LocalPushSettings
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Class(flow) caches state of the settings screen
 * Class is a source of truth for the UI
 * If settings in saved memory differs from config, saved app state will override config state
 */

class PushSettingsViewModel(vennConfig: VennConfig, val vennSharedPreferences: VennSharedPreferences) : ViewModel() {
    /**
     * settings refers to this same mutable flow, not a read-only view of it.
     */
    val mutableSettings = MutableStateFlow(vennSharedPreferences.localPushSettings)
    val settings = mutableSettings

    init {
        // single source reflecting UI
        if (settings.value.isEmpty()) {
            vennConfig.appConfig().let {
                // An empty config leaves the settings list empty.
                if (it.pushSettings.isNotEmpty()) {
                    settings.value = it.pushSettings.map {
                        LocalPushSettings(
                            it.type!!,
                            true,
                            it.title ?: "Something wrong",
                            it.topic ?: "Something wrong",
                        )
                    }.toMutableList()
                }
            }
        } else {
            settings.value = vennSharedPreferences.localPushSettings
        }
    }
}
