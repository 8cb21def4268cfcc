/*
 * Emits one call state carrying the payload's customer user errors on the login view model's event
 * channel.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import kn.h0_2

class CustomerErrorsUpdater(
    private val loginViewModel: LoginViewModel,
    private val payload: h0_2
) {
    suspend fun updateErrors() {
        val channel = loginViewModel.eventChannel
        val state = ShopifyGraphCallState(
            1,
            false,
            CustomerUserError(
                error = payload.a("customerUserErrors") as List<Any?>
            )
        )
        channel.emit(state)
    }
}
