package login

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.login.LoginFragment
import app.login.LoginRegisterState
import app.login.SignupField
import com.dorravex.android.ui.login.UIEvents
import com.dorravex.model.shared.OtpUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The login screen's launched effect: for as long as the screen is shown it answers the view
 * model's one-off events. A sent password reset shows its message; a sign-up that logs in by OTP
 * opens the code screen with the entered fields. The scope and continuation arguments are the
 * decompiled lambda's and are not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LoginEffect(
    fragment: LoginFragment,
    state: State<*>,
    scope: CoroutineScope,
    context: Context,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.events.collect { event ->
        when (event) {
            is UIEvents.EventForgotPassword.Success -> Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
            is UIEvents.ActionsForLogin.OpenOtpVerification -> {
                val fields = (state.value as LoginRegisterState).userInputInfo
                fun field(type: SignupField) = fields.firstOrNull { it.type == type }?.value
                fragment.getRouter().openOtp(
                    OtpUserInfo(
                        phoneNumber = field(SignupField.PHONE_NUMBER),
                        loginScreenTypeString = fragment.screenType.name,
                        isRegister = true,
                        registerEmail = field(SignupField.EMAIL),
                        registerPassword = field(SignupField.PASSWORD),
                        registerFirstName = field(SignupField.FIRSTNAME),
                        registerLastName = field(SignupField.LASTNAME),
                        registerPhoneNumber = field(SignupField.PHONE_NUMBER),
                        registerDob = field(SignupField.DOB),
                        registerNationality = field(SignupField.NATIONALITY),
                    )
                )
            }
        }
    }
}
