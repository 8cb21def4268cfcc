/*
 * Emits a successful call state with no error on the view model's event flow.
 */
package forgotpassword

import com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel
import app.login.ShopifyGraphCallState

suspend fun ForgotPasswordViewModel.EmitSuccess() {
    mutableEvents.emit(ShopifyGraphCallState(
        success = true,
        error = null
    ))
}
