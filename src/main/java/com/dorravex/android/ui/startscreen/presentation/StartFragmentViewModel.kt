package com.dorravex.android.ui.startscreen.presentation

import androidx.lifecycle.ViewModel
import app.prefs.SingleLiveEvent
import app.product2.VennSharedPreferences

class StartFragmentViewModel(
    private val vennSharedPreferences: VennSharedPreferences
) : ViewModel() {

    /**
     * state is the same object as mutableState, so anything holding state can also post values.
     */
    private val mutableState = SingleLiveEvent<State>()
    val state: SingleLiveEvent<State> = mutableState

}
