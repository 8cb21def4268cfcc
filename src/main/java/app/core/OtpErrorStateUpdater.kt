/*
 * Emits a failed OTP screen state of type 3, built from the error in a failure login result. The
 * block runs as a coroutine on the view model's event stream.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import kn.FailureResponse
import kn.LoginSource
import kotlinx.coroutines.CoroutineScope
import app.login.GraphError
import app.login.ShopifyGraphCallState

class OtpErrorStateUpdater(
    val viewModel: OtpViewModel,
    val source: LoginSource
) {
    /**
     * source must be a FailureResponse. Any other LoginSource makes the cast throw before anything
     * is emitted.
     */
    val updateOtpScreenStateAfterError: suspend CoroutineScope.() -> Unit = {
            viewModel.mutableOtpEvents.emit(
                ShopifyGraphCallState(
                    type = 3,
                    isSuccess = false,
                    error = GraphError((source as FailureResponse).error)
                )
            )
        }
}
