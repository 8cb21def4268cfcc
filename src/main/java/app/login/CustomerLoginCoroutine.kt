/*
 * Sets the login state to loading, saves the access token to preferences, then tries up to three
 * times to load the customer by a lookup that the SSO provider selects. It then either emits call
 * state 2 straight away, or saves any customer found and emits call state 1 on the event channel.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import com.dorravex.model.config.Customer
import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore
import injection.ViewUtils
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Extension function to handle customer login by token.
 */
suspend fun LoginViewModel.customerLoginCoroutine(
    tokenStore: kn.h0_2,
    data: MultipassTokenDescription
) {
    // Compare-and-set loop: it retries until no concurrent write has changed the value between
    // read and set, so no update is lost; the cast throws if the state is not a
    // LoginRegisterState.
    val uiState = mutableUiState
    while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
                value,
                (value as LoginRegisterState).copy(isLoginLoading = true)
            )
        ) break
    }
    val bundle = tokenStore.a("customerAccessToken") as kn.d0_2
    val accessToken = bundle.a("accessToken") as String
    val prefs2 = shopifySharedPreferences
    val prefs = (prefs2 as CustomerPrefs).prefs
    // The token is saved before any customer lookup, so it stays saved even when every lookup
    // fails.
    ViewUtils.saveString(
        prefs,
        "customerShopifyAccessToken",
        accessToken
    )
    var i = 0
    var customer: Customer? = null
    // A failed attempt is followed by a 3 second delay, including the last: three failures give i
    // = 1, 2, 3 and 9 seconds of waiting before the loop ends with customer null.
    while (customer == null && i < 3) {
        try {
            // One provider looks the customer up by email, AUTH0 by a null token, and every other
            // provider by the token in data.
            customer = when (data.provider) {
                SSOTokenProvider.Capillary -> {
                    customerService.loadCustomerByCode(data.email)
                }

                SSOTokenProvider.AUTH0 -> {
                    customerService.loadCustomerByToken(null)
                }

                else -> {
                    customerService.loadCustomerByToken(data.token)
                }
            }
        } catch (e: Exception) {
            // Exceptions are swallowed, so a throwing lookup counts as an empty attempt and the
            // loop goes on.
            Timber.e(e)
            System.out.println("Error fetching customer info: ${e.message}")
        }
        if (customer != null) {
            break
        } else {
            delay(3000L)
            i++
        }
    }
    // This path returns before saving, so the customer is not stored even when one was loaded.
    if (data.email != null && data.provider == SSOTokenProvider.Capillary) {
        eventChannel.emit(
            ShopifyGraphCallState(2, true, null)
        )
        return
    }
    if (customer != null) {
        val prefs3 = vennSharedPreferences
        (prefs3 as PreferenceStore).saveCustomer(
            customer as Customer
        )
        val prefs4 = vennSharedPreferences
        (prefs4 as PreferenceStore).saveBusinessRegistration((customer as Customer).businessRegistration)
    }
    // Reached whether or not a customer was found, with the same arguments in both cases.
    eventChannel.emit(
        ShopifyGraphCallState(1, true, null)
    )
}
