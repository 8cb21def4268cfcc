package ui

import androidx.compose.runtime.Composer
import app.login.LoginRegisterState
import app.login.SignupField
import loginui.LoginScreenCalls

/** Screens the screen lambda draws with the composer in hand. */
object Screens {
    /** The one-form (Euler) login screen. */
    @JvmStatic
    fun eulerLogin(
        state: LoginRegisterState, onFieldChange: (SignupField, String) -> Unit, onPasswordToggle: (Any?) -> Unit,
        forgotPassword: () -> Unit, submitLogin: () -> Unit, submitSignup: () -> Unit, back: () -> Unit,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = LoginScreenCalls.euler(state, onFieldChange, onPasswordToggle, forgotPassword, submitLogin, submitSignup, back, composer)
}
