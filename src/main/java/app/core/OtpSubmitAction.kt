/*
 * When invoked, this reads the register flag from userInfo and hands OtpVerifyCodeAction's
 * verifyCode to e0_2.r2 together with the view model's scope and Dispatchers.IO.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.model.shared.OtpUserInfo
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope

class OtpSubmitAction(
    val viewModel: OtpViewModel,
    val otpCode: String,
    val userInfo: OtpUserInfo,
    val caseIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        submit()
    }

    fun submit() {
        val register = userInfo.isRegister
        e0_2.r2(
            viewModel.viewModelScope,
            Dispatchers.IO,
            0,
            OtpVerifyCodeAction(viewModel, register, otpCode).verifyCode,
            2
        )
    }
}
