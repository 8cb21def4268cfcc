/*
 * Emits an unsuccessful call state that wraps the FailureResponse's error in a GraphError; the
 * source must be a FailureResponse, or the cast throws.
 */
package forgotpassword

import com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel
import graph.FailureResponse
import graph.LoginSource
import app.login.GraphError
import app.login.ShopifyGraphCallState

suspend fun ForgotPasswordViewModel.EmitFailureErrors(source:LoginSource) {
    val error = (source as FailureResponse).error
    mutableEvents.emit(
        ShopifyGraphCallState(
            success = false,
            error = GraphError(
                error
            )))
}
