/*
 * Checks an entered OTP code against the phone number. While it works, otpState is tertiary, then
 * it becomes done on success or returns to primary otherwise. Events are typed 1 for a first send
 * and 3 for a resend.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import app.prefs.PreferenceStore
import injection.ViewUtils
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.login.NormalError
import app.login.ShopifyGraphCallState

class OtpVerifyCodeAction(
    val viewModel: OtpViewModel,
    val isResend: Boolean,
    val phoneNumber: String
) {
    val verifyCode: suspend CoroutineScope.() -> Unit = verify@{
        try {
            // Set first, so every later path, including the early return, must move otpState back
            // out of tertiary.
            viewModel.otpState.value = PrimaryStateVariants.tertiary
            // With no digits the action resets otpState to primary and ends here.
            val otpDigits = viewModel.otpDigitsFlow.value?.joinToString("") ?: run {
                viewModel.otpState.value = PrimaryStateVariants.primary
                return@verify
            }
            val response = viewModel.otpService.vennEndpoint.requestOtp(phoneNumber, otpDigits)
            // A null response and success false are handled alike: otpState resets to primary and
            // no event is emitted.
            if (response != null && response.success) {
                // The flag is stored before the state changes, so it stays set even if the emit
                // below throws.
                ViewUtils.putBoolean(
                    (viewModel.vennSharedPreferences as PreferenceStore).preferences,
                    "otpLoginSuccess",
                    true
                )
                // Rereads and retries whenever otpState changed between the read and the swap; the
                // value written is always DoneState.instance.
                do {
                    val currentState = viewModel.otpState.value
                    val newState = DoneState.instance
                } while (!viewModel.otpState.compareAndSet(currentState, newState))
                viewModel.mutableOtpEvents.emit(
                    ShopifyGraphCallState(
                        type =
                            if (!isResend) 1
                            else 3,
                        isSuccess = true,
                        error = null
                    )
                )
            } else {
                viewModel.otpState.value = PrimaryStateVariants.primary
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            // Any exception from reading, requesting or storing becomes a failure event wrapping
            // it in NormalError, after which otpState returns to primary.
            viewModel.mutableOtpEvents.emit(
                ShopifyGraphCallState(
                    type =
                        if (!isResend) 1
                        else 3,
                    isSuccess = false,
                    error = NormalError(ex)
                )
            )
            viewModel.otpState.value = PrimaryStateVariants.primary
        }
    }

}
