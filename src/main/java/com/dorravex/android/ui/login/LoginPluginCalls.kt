package com.dorravex.android.ui.login

import androidx.lifecycle.viewModelScope
import app.analytics.MetricsService
import app.login.NormalError
import app.login.ShopifyGraphCallState
import app.login.customerLoginCoroutine
import app.registry.ComponentHolder
import com.dorravex.model.api.login.MultipassTokenDescription
import kn.SuccessResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storefront.StorefrontObject

/**
 * The login and sign-up steps of a login plugin (an enabled MetricsService of priority 3, such as
 * the Auth0 provider), as LoginViewModel calls them: a plugin logs in through its loadItems with
 * the customer's identifier and password (as the multipass login flow hands them), and registers
 * through its reloadItems with email, password, first and last name in that order.
 */
suspend fun MetricsService.loginActionCustomer(email: String, holder: ComponentHolder?, password: String? = null): Result<*> =
    loadItems(listOfNotNull(email, password))

suspend fun MetricsService.registerWithCredentials(
    email: String?,
    password: String?,
    firstName: String?,
    lastName: String?,
): Result<*> = reloadItems(listOf(email.orEmpty(), password.orEmpty(), firstName.orEmpty(), lastName.orEmpty()))

/**
 * A plugin's sign-in answer (the provider's token) signs the customer in: the backend exchanges it
 * for a multipass token, which the shop trades for the customer's access token
 * (customerAccessTokenCreateWithMultipass); customerLoginCoroutine then keeps the token and loads
 * the customer. A failed sign-in or exchange shows "Something went wrong".
 */
suspend fun LoginViewModel.signInWithPluginResult(result: Result<*>) {
    val description = result.getOrNull() as? MultipassTokenDescription
    val multipassToken = description?.let { runCatching { shopifyAccountService.loginWithMultipass(it) }.getOrNull()?.multipassToken }
    if (description == null || multipassToken == null) return pluginLoginFailed()
    shopifyAccountService.loginWithMultipass(multipassToken).enqueue { answer ->
        val payload = ((answer as? SuccessResponse)?.response?.data as StorefrontObject?)
            ?.get("customerAccessTokenCreateWithMultipass") as StorefrontObject?
        val token = payload?.get("customerAccessToken")
        viewModelScope.launch {
            if (token == null) return@launch pluginLoginFailed()
            customerLoginCoroutine(payload, description)
            // The login's spinner stops once the customer is kept, as after the password login.
            uiState.update { it.copy(isLoginLoading = false) }
        }
    }
}

private suspend fun LoginViewModel.pluginLoginFailed() {
    uiState.update { it.copy(isLoginLoading = false) }
    eventChannel.emit(ShopifyGraphCallState(1, false, NormalError(Exception("Something went wrong"))))
}
