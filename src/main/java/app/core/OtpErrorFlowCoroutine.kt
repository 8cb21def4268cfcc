/*
 * Turns an error result into a failed ShopifyGraphCallState and emits it on the view model's OTP
 * event channel, suspending until emit returns.
 */
package app.core

import app.login.ShopifyError
import app.login.ShopifyGraphCallState
import com.dorravex.android.ui.login.otp.OtpViewModel
import kn.c_2
import kn.d_2
import kotlinx.coroutines.CoroutineScope

class OtpErrorFlowCoroutine(val viewModel: OtpViewModel, val errorsResult: d_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventChannel = viewModel.otpEventChannel
        // This cast throws if errorsResult is not a c_2 or the value read from it is not a List.
        val errors = (errorsResult as c_2).a.d as List<*>
        val state = ShopifyGraphCallState(1, false, ShopifyError(errors))
        eventChannel.emit(state)
    }
}
