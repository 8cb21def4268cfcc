package com.dorravex.android.ui.account.addresses.multipleAddressScreen

import app.account.ViewState
import androidx.lifecycle.ViewModel
import app.product2.VennSharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import services.ICustomerService

class AccountAddressV2ViewModel(
    private val customerService: ICustomerService,
    private val vennSharedPreferences: VennSharedPreferences
) : ViewModel() {

    /**
     * Starts from ViewState(null), so collectors get a value before any address data exists.
     */
    private val stateFlow: MutableStateFlow<ViewState> = MutableStateFlow(ViewState(null))
    val state = stateFlow
}
