/*
 * Emits an unsuccessful call state for a SuccessResponse whose data carries errors, wrapping those
 * errors in a ShopifyError; any other source makes the cast throw.
 */
package forgotpassword

import com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel
import graph.LoginSource
import graph.SuccessResponse
import app.login.ShopifyError
import app.login.ShopifyGraphCallState

suspend fun ForgotPasswordViewModel.EmitResponseErrors(source:LoginSource) {
    val errors = (source as SuccessResponse).data.errors
    mutableEvents.emit(
        ShopifyGraphCallState(
            success = false,
            error = ShopifyError(
                errors
            )))
}
