/*
 * Reports a failed forgot-password call on the view model's event flow by wrapping the response's
 * "customerUserErrors" entry, cast to a list, in a CustomerUserError.
 */
package forgotpassword

import com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel
import graph.CustomerResponse
import app.login.CustomerUserError
import app.login.ShopifyGraphCallState

suspend fun ForgotPasswordViewModel.EmitCustomerUserErrors(response:CustomerResponse) {
    val error = response.get("customerUserErrors") as List<*>
    mutableEvents.emit(
        ShopifyGraphCallState(
            success = false,
            error = CustomerUserError(
                error
            )))
}
