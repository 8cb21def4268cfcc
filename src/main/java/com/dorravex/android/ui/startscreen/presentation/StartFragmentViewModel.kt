/*
 * Holds the start screen's preferences and a LinkConfig event; state is the very same object as
 * mutableState, not a copy.
 */
package com.dorravex.android.ui.startscreen.presentation

import androidx.lifecycle.ViewModel
import app.prefs.SingleLiveEvent
import app.product2.VennSharedPreferences
import com.dorravex.model.theme.base.LinkConfig

class StartFragmentViewModel(
    val vennSharedPreferences: VennSharedPreferences
) : ViewModel() {

    val mutableState = SingleLiveEvent<LinkConfig>()
    val state: SingleLiveEvent<LinkConfig> = mutableState

}
