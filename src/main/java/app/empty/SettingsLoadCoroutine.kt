package app.empty

import com.dorravex.presentation.settings.SettingsViewModel
import kotlinx.coroutines.withContext

/**
 * Runs the settings sync on the IO dispatcher and then emits [SettingsEvent.CustomerTagSynced].
 * The event is emitted even if the sync fails, and the loading flag is always cleared.
 */
internal suspend fun settingsLoadCoroutine(viewModel: SettingsViewModel) {
    try {
        try {
            withContext(viewModel.dispatcherProvider.io) {
                customerTagSyncJob(viewModel)
            }
            viewModel.eventFlow.emit(SettingsEvent.CustomerTagSynced)
        } catch (e: Exception) {
            // A failed sync is swallowed; observers get the same event as on success.
            viewModel.eventFlow.emit(SettingsEvent.CustomerTagSynced)
        }
    } finally {
        // Runs on success, on a caught failure and on cancellation, so saveLoading never stays
        // true after this returns.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(saveLoading = false)
    }
}
