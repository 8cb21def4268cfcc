/*
 * Emits a failed OTP screen state of type 3. It carries the errors list from a successful login
 * response, wrapped in ShopifyError.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import kn.LoginSource
import kn.SuccessResponse
import kotlinx.coroutines.CoroutineScope
import app.login.ShopifyError
import app.login.ShopifyGraphCallState

class OtpScreenStateUpdater(
    val viewModel: OtpViewModel,
    val source: LoginSource
) {
    /**
     * source must be a SuccessResponse, otherwise the cast throws before anything is emitted.
     */
    val updateOtpScreenStateAfterSuccess: suspend CoroutineScope.() -> Unit = {
        viewModel.mutableOtpEvents.emit(
            ShopifyGraphCallState(
                type = 3,
                isSuccess = false,
                error = ShopifyError((source as SuccessResponse).response.errors)
            )
        )
    }
}
