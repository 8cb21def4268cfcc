/*
 * Reads the customerUserErrors list from the given object and emits it, wrapped in
 * CustomerUserError, as a failed ShopifyGraphCallState on the OTP event channel.
 */
package app.core

import app.login.CustomerUserError
import app.login.ShopifyGraphCallState
import com.dorravex.android.ui.login.otp.OtpViewModel
import kn.h0_2
import kotlinx.coroutines.CoroutineScope

class OtpTokenErrorsCoroutine(val viewModel: OtpViewModel, val customerUserErrors: h0_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventChannel = viewModel.otpEventChannel
        // The cast throws unless this lookup yields a non-null List.
        val errors = customerUserErrors.a("customerUserErrors") as List<*>
        val state = ShopifyGraphCallState(1, false, CustomerUserError(errors))
        eventChannel.emit(state)
    }
}
