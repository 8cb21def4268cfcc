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

    /** The repository the delete and set-default coroutines call. */
    val customerRepository: ICustomerService get() = customerService

    /** Where the collectors save the customer each address change returns. */
    @JvmField
    val preferenceStore: VennSharedPreferences = vennSharedPreferences

    /**
     * Starts from ViewState(null), so collectors get a value before any address data exists.
     */
    @JvmField
    val viewStateFlow: MutableStateFlow<ViewState> = MutableStateFlow(ViewState(null))
    val viewState = viewStateFlow
    val state = viewStateFlow
}
