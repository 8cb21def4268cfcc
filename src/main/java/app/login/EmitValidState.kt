/*
 * Emits a loading call state with no error on the login event channel, so observers see the call
 * as in progress.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel

private suspend fun emitValidState(
    viewModel: LoginViewModel
) {
    viewModel.eventChannel.emit(
        ShopifyGraphCallState(
            isLoading = true,
            errorState = null
        )
    )
}
