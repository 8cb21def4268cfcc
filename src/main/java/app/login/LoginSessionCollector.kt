/*
 * Emits a graph-call state carrying the failure's error onto the login view model's event channel,
 * and holder must be a FailureResponse.
 */
package app.login

import auth.FailureResponse
import auth.LoginSource
import com.dorravex.android.ui.login.LoginViewModel

class LoginSessionCollector(
    private val holder: LoginSource,
    private val viewModel: LoginViewModel
) {

    suspend fun collect() {
        viewModel.eventChannel.emit(ShopifyGraphCallState(1, false, GraphError((holder as FailureResponse).error)))
    }
}
