package com.dorravex.android.ui.account.account.presentation

import app.account.sections.AccountScreenViewState
import accountscreen.AccountViewStateMapper
import accountscreen.ContactUs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.product2.LocaleSharedPreferences as LocaleSettings
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.di.AppConstants
import core.CachedDataClearer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import loyalty.LoyaltyLionRequestFactory
import navigation.AppRoutes
import network.VennEndpoint
import services.ICustomerService
import app.product2.ShopifySharedPreferences
import app.account.sections.LocaleStore
import com.dorravex.model.config.Customer
import app.account.sections.LoginDestination
import app.util.AppUtils

class AccountScreenViewModel(
    private val stateMapper:                AccountViewStateMapper,
    private val vennConfig:                 VennConfig,
    private val appConstants: AppConstants,
    private val loyaltyLionRequestFactory:  LoyaltyLionRequestFactory,
    private val cachedDataClearer:          CachedDataClearer,
    private val vennSharedPreferences:      VennSharedPreferences,
    private val localeSharedPreferences:    LocaleSettings,
    private val vennEndpoint:               VennEndpoint,
    private val shopifySharedPreferences:   ShopifySharedPreferences,
    private val customerService:            ICustomerService,
) : ViewModel() {

    private val stateFlow = MutableStateFlow(AccountScreenViewState())

    val state = stateFlow

    /** The LoyaltyLion link builder the account rows open the loyalty dashboard with. */
    val loyaltyUrlBuilder: LoyaltyLionRequestFactory get() = loyaltyLionRequestFactory

    // The customer hub and the user-data resetter under the names the account coroutines read.
    val customerRepository get() = customerService
    val userDataResetter get() = cachedDataClearer

    // The stored customer and the backend, under the names the subscription portal lookup reads.
    val pref: VennSharedPreferences get() = vennSharedPreferences
    val interactor: VennEndpoint get() = vennEndpoint

    // The account screen host's names: the locale choice, the app config, the row factory, the
    // signed-in check and the customer the account flow last loaded.
    val localeStore: LocaleStore get() = LocaleStore(vennSharedPreferences, vennConfig)
    val profileRepository: VennConfig get() = vennConfig
    val menuItemFactory: AccountViewStateMapper get() = stateMapper
    val sessionManager: ShopifySharedPreferences get() = shopifySharedPreferences
    var customer: Customer? = null

    suspend fun collectAccountFlow() = app.account.sections.collectAccountFlow(this)

    /** [destination] for a signed-in customer; a guest is sent to the login first. */
    fun requireLogin(destination: AppUtils): AppUtils =
        if (shopifySharedPreferences.isLoggedIn()) destination else LoginDestination

    fun resetUserData() = logout()


    /**
     * The callback is attached with invokeOnCompletion, so it runs whether map() finishes, throws
     * or the scope is cancelled.
     */
    fun loadAccount(callback: () -> Unit) {
        viewModelScope.launch {
            stateFlow.value = stateMapper.map()
        }.invokeOnCompletion {
            callback()
        }
    }

    // Signed-out users are sent to the contact screen when guest profiles are enabled.
    fun resolveProfileScreen(route: AppRoutes): AppRoutes {
        return if (!shopifySharedPreferences.hasAccessToken() && vennConfig.getInfoConfig().isGuestProfileEnabled) {
            ContactUs
        } else {
            route
        }
    }

    /**
     * The callback runs only after clear() returns, inside viewModelScope, so it is skipped if the
     * scope is cancelled first.
     */
    fun logout(callback: () -> Unit = {}) {
        viewModelScope.launch {
            cachedDataClearer.resetAllData()
            callback()
        }
    }

    /** Deletes the signed-in customer at the backend, then signs out as [logout] does. */
    fun deleteAccount(callback: () -> Unit = {}) {
        viewModelScope.launch {
            customerService.currentCustomer()?.id?.let { vennEndpoint.api.deleteCustomer(it) }
            cachedDataClearer.resetAllData()
            callback()
        }
    }
}
