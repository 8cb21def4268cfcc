/*
 * Emits a loading state marked false, carrying a GraphError built from the failure's error; the
 * cast throws if the result is not a FailureResponse.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import graph.FailureResponse
import graph.LoginSource
import app.login.GraphError
import login.OtpLoadingState

suspend fun OtpViewModel.resetOtpLoading(result: LoginSource) {
    otpEventChannel.emit(
        OtpLoadingState(
            1,
            false,
            GraphError((result as FailureResponse).error)
        )
    )
}
