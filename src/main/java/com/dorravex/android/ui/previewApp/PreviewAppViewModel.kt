/*
 * Exposes a preview delay state that starts as PreviewAppDelayState2 and runs
 * PreviewAppDelayAction in viewModelScope on creation. That action gets this view model, and the
 * work is cancelled when the view model is cleared.
 */
package com.dorravex.android.ui.previewApp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.AppSharedPreferences
import kotlinx.coroutines.launch
import app.instances.previewAppDelay as PreviewAppDelayAction
import previewapp.PreviewAppDelayState
import previewapp.PreviewAppDelayState2
import kotlinx.coroutines.flow.MutableStateFlow

class PreviewAppViewModel(
    sharedPreferences: AppSharedPreferences
) : ViewModel() {

    val uiState = MutableStateFlow<PreviewAppDelayState>(
        PreviewAppDelayState2
    )

    init {
        viewModelScope.launch {
            PreviewAppDelayAction(this@PreviewAppViewModel)
        }
    }
}
