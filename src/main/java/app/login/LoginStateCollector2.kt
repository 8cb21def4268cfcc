/*
 * Emits a graph-call state carrying the response's errors onto the login view model's event
 * channel, and holder must be a SuccessResponse.
 */
package app.login

import auth.LoginSource
import auth.SuccessResponse
import com.dorravex.android.ui.login.LoginViewModel

class LoginStateCollector2(
    private val holder: LoginSource,
    private val viewModel: LoginViewModel
) {

    suspend fun collect() {
        viewModel.eventChannel.emit(ShopifyGraphCallState(1, false, ShopifyError((holder as SuccessResponse).value.errors)))
    }
}
