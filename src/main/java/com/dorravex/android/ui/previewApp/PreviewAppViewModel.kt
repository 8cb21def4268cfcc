package com.dorravex.android.ui.previewApp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.AppSharedPreferences
import kotlinx.coroutines.launch
import app.instances.PreviewAppDelayAction
import previewapp.PreviewAppDelayState
import previewapp.PreviewAppDelayState2
import app.basket.util.BasketUtils

class PreviewAppViewModel(
    sharedPreferences: AppSharedPreferences
) : ViewModel() {

    /**
     * Starts at PreviewAppDelayState2 until PreviewAppDelayAction publishes a new state.
     */
    val uiState = BasketUtils.stateFlowOf<PreviewAppDelayState>(
        PreviewAppDelayState2
    )

    init {
        // viewModelScope runs on the main dispatcher and stops when the ViewModel is cleared.
        viewModelScope.launch {
            PreviewAppDelayAction(this@PreviewAppViewModel)
        }
    }
}
