package com.dorravex.android.ui.storepassword

import androidx.lifecycle.ViewModel
import app.product2.VennConfig
import app.storepassword.Status
import kotlinx.coroutines.flow.MutableStateFlow

class StorePasswordViewModel(val vennConfig: VennConfig) : ViewModel() {

    /** The app config, as the store password screen reads it. */
    val configRepository: VennConfig get() = vennConfig

    /**
     * Starts at Waiting. Both flows are exposed as mutable, so outside code can write them.
     */
    private val mutableStatus = MutableStateFlow<Status>(Status.Waiting)
    val status: MutableStateFlow<Status> = mutableStatus

    /**
     * Assigning the current value again emits nothing, since StateFlow skips equal values.
     */
    private val mutablePasswordAccepted = MutableStateFlow(false)
    val passwordAccepted: MutableStateFlow<Boolean> = mutablePasswordAccepted

    /** Set once the resend countdown reaches zero. */
    val countdownFinished = MutableStateFlow(false)

}
