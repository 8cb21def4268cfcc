/*
 * Forwards each event from the fragment's view model OTP stream to handleOtpEvent, suspending for
 * as long as collection lasts.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class OtpServiceLauncher(
    val service: OtpFragment,
    val context: Context,
    val scope: CoroutineScope
) {
    val launchOtpServiceTests: suspend CoroutineScope.() -> Unit = {
        service.viewModel.otpEvents.collect { event ->
            service.handleOtpEvent(event, context, scope)
        }
    }
}
