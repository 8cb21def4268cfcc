/*
 * Emits a finished call state whose ShopifyError holds the errors from a success response's data.
 * The cast throws if errorSource is null or not a SuccessResponse.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import app.auth.LoginSource
import app.auth.SuccessResponse

private suspend fun emitFieldErrors(
    viewModel: LoginViewModel,
    errorSource: LoginSource?
) {
    viewModel.eventChannel.emit(
        ShopifyGraphCallState(
            isLoading = false,
            errorState = ShopifyError((errorSource as SuccessResponse).data.errors)
        )
    )
}
