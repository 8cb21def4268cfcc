/*
 * Emits a finished call state carrying a GraphError built from a failure response's error. The
 * cast throws if errorSource is null or not a FailureResponse.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import app.auth.FailureResponse
import app.auth.LoginSource

private suspend fun emitFieldError(
    viewModel: LoginViewModel,
    errorSource: LoginSource?
) {
    viewModel.eventChannel.emit(
        ShopifyGraphCallState(
            isLoading = false,
            errorState = GraphError((errorSource as FailureResponse).error)
        )
    )
}
