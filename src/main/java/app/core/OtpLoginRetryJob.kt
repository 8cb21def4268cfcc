/*
 * Registers a customer after OTP login and retries empty or failing attempts. Once a response
 * arrives, it starts a multipass login with the same phone number and hands the result to the view
 * model. The block runs as a coroutine, and cancellation is always rethrown rather than swallowed.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import com.dorravex.model.shared.OtpUserInfo
import kn.CustomerAttributes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class OtpLoginRetryJob(
    val viewModel: OtpViewModel,
    val customer: CustomerAttributes,
    val userInfo: OtpUserInfo,
    val errors: List<*>?
) {
    val handleLoginResponse: suspend CoroutineScope.() -> Unit = {
        try {
            // Three empty attempts take about 10 s: a 1 s initial wait plus 3 s after each
            // attempt, since the wait still runs after the last one.
            var attempts = 0
            val maxAttempts = 3
            delay(1000)
            var lastResponse: Any? = null
            // Retry until a result arrives, waiting between attempts
            while (lastResponse == null && attempts < maxAttempts) {
                try {
                    // collectLatest keeps the last value emitted, so an attempt counts as answered
                    // if any emission arrived, even if the flow throws afterwards.
                    viewModel.loginRepository.registerCustomer(
                        customer.firstName,
                        customer.lastName,
                        userInfo.phoneNumber,
                        errors,
                        true
                    ).collectLatest { lastResponse = it }
                } catch (ex: CancellationException) {
                    // Rethrowing stops coroutine cancellation from being counted as a failed
                    // attempt and retried.
                    throw ex
                } catch (ex: Exception) {
                    // A failed attempt counts like an empty one and is retried
                }
                if (lastResponse == null) {
                    delay(3000)
                    attempts += 1
                }
            }
            // If every attempt stays empty, the block ends with no multipass login and no error
            // event.
            if (lastResponse != null) {
                val tokenDescription = MultipassTokenDescription(
                    provider = SSOTokenProvider.Capillary,
                    phoneNumber = userInfo.phoneNumber
                )
                // flowOf wraps the single login result, so handleMultipassLogin runs once for this
                // call.
                flowOf(viewModel.shopifyAccountService.loginWithMultipass(tokenDescription)).collectLatest { multipassSource ->
                    viewModel.handleMultipassLogin(multipassSource, userInfo)
                }
            }
        } catch (ex: CancellationException) {
            // Rethrown for the same reason as the inner handler, so cancelling the job stops it
            // instead of falling into the multipass fallback below.
            throw ex
        } catch (ex: Exception) {
            // Any other exception escaping above, including from the first multipass call, still leads
            // to a multipass login.
            Timber.e(ex)
            val tokenDescription = MultipassTokenDescription(
                provider = SSOTokenProvider.Capillary,
                phoneNumber = userInfo.phoneNumber
            )
            flowOf(viewModel.shopifyAccountService.loginWithMultipass(tokenDescription)).collectLatest { multipassSource ->
                viewModel.handleMultipassLogin(multipassSource, userInfo)
            }
        }
    }
}
