/*
 * Wraps a customer response's user errors in a CustomerUserError and emits it on the login event
 * channel as a finished, non-loading call state.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import app.auth.CustomerResponse

private suspend fun emitCustomerErrors(
    viewModel: LoginViewModel,
    customerState: CustomerResponse
) {
    val data = customerState.customerUserErrors
    val customerUserError = CustomerUserError(data)

    viewModel.eventChannel.emit(
        ShopifyGraphCallState(
            isLoading = false,
            errorState = customerUserError
        )
    )
}
