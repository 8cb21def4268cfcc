/*
 * Wraps a deferred call to viewModel.sendOtp(input) as a no-argument function that runs when
 * invoked.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel

class OtpViewModelAction(val viewModel: OtpViewModel, val input: String, val mode: Int) : () -> Unit {
    override fun invoke() {
        // Every branch of both nested when blocks calls sendOtp(input), so mode never changes the
        // outcome.
        when (mode) {
            0 -> when (mode) {
                0 -> viewModel.sendOtp(input)
                else -> viewModel.sendOtp(input)
            }
            else -> when (mode) {
                0 -> viewModel.sendOtp(input)
                else -> viewModel.sendOtp(input)
            }
        }
    }
}
