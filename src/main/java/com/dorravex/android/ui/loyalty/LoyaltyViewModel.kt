package com.dorravex.android.ui.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppConstants
import app.loyalty.LoginSession
import app.loyalty.LoyaltyState
import app.loyalty.refreshLoyalty
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.VennConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The native loyalty dashboard: starts Initial and loads the customer's summary (and wallet pass,
 * when the store offers one) as soon as it is created.
 */
class LoyaltyViewModel(
    val dispatcherProvider: DispatcherProvider,
    val loyaltyRepository: LoginSession,
    val vennConfig: VennConfig,
    val currencySelectedService: CurrencySelectedService,
    val appConstants: AppConstants,
) : ViewModel() {

    val loyaltyState = MutableStateFlow<LoyaltyState>(LoyaltyState.Initial)

    init {
        refresh()
    }

    /** Loads the summary again, for example after the customer signs in. */
    fun refresh() {
        viewModelScope.launch { refreshLoyalty() }
    }
}
