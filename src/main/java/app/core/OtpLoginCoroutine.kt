/*
 * Requests an OTP for the phone number, then clears the OTP fields on the main thread, but only if
 * that request did not throw.
 */
package app.core

import app.prefs.PreferenceStore
import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.model.api.login.OtpBody
import injection.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class OtpLoginCoroutine(val viewModel: OtpViewModel, val phoneNumber: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The OTP-login flag is stored before the request, so it stays set even when
            // generateOtp fails.
            ViewUtils.putBoolean((viewModel.vennSharedPreferences as PreferenceStore).preferences, "isUseOtpLogin", true)
            val service = viewModel.otpService
            val endpoint = service.vennEndpoint
            val api = endpoint.api
            api.generateOtp(OtpBody(phoneNumber))
        } catch (e: Exception) {
            Timber.e(e)
            // Returning here skips clearing the fields after a failed request or preference write.
            return
        }

        try {
            // clearOtpFields runs on Dispatchers.Main whatever dispatcher called invoke; its
            // exceptions are logged, not rethrown.
            withContext(Dispatchers.Main) { viewModel.clearOtpFields() }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
