package com.dorravex.android.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.CustomerRepository
import app.login.EmailLoginState
import app.product2.VennSharedPreferences
import com.dorravex.model.api.login.EmailLoginData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The customer-account (email) login of EmailLoginFragment: the backend's init call gives the login
 * page the web view opens, the page's answer (LoginJsBridge) gives the customer-account tokens,
 * which are stored and exchanged for the customer. MainActivity refreshes a stored session at
 * start.
 */
class LoginEmailViewModel(
    val customerRepository: CustomerRepository,
    val vennSharedPreferences: VennSharedPreferences,
) : ViewModel() {

    /** isLoginSuccess stays null until the login page has answered. */
    val uiState = MutableStateFlow(EmailLoginState(isLoading = false, initData = null, isLoginSuccess = null))

    /** Loads the login page (GET /shopify/customer-account/init); a failure ends loading without a page. */
    suspend fun loadInitialState() {
        val initData = try {
            customerRepository.loadEmailLoginPage()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        uiState.update { it.copy(isLoading = false, initData = initData) }
    }

    /** Drops an expired stored session, or refreshes a valid one. */
    suspend fun refreshLoginState() {
        customerRepository.refreshSession()
    }

    /**
     * The login page's answer: null when it could not be read. The tokens are stored and the id
     * token logs the customer in; the state then tells whether a customer came back.
     */
    fun onResponse(data: EmailLoginData?) {
        if (data == null) {
            uiState.update { it.copy(isLoading = false, isLoginSuccess = false) }
            return
        }
        uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val success = try {
                customerRepository.saveEmailLoginData(data)
                customerRepository.loginWithIdToken()
                vennSharedPreferences.customer != null
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
            uiState.update { it.copy(isLoading = false, isLoginSuccess = success) }
        }
    }
}
