package loginui

import androidx.compose.runtime.Composer
import app.login.LoginRegisterState
import app.login.SignupField

/** The split (Cardano) login screen with the composer in hand. */
object CardanoLogin {
    /**
     * [onFieldChange] stores a field's new value; the two other field callbacks of the screen lambda
     * send to the same view model call, so the first serves every field.
     */
    @JvmStatic
    fun screen(
        state: LoginRegisterState, onFieldChange: (SignupField, String) -> Unit, onModeSelected: (Any?) -> Unit,
        forgotPassword: () -> Unit, guest: () -> Unit, submitLogin: () -> Unit, submitSignup: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onFieldChange2: (SignupField, String) -> Unit,
        @Suppress("UNUSED_PARAMETER") onFieldChange3: (SignupField, String) -> Unit,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = LoginScreenCalls.cardano(state, onFieldChange, onModeSelected, forgotPassword, guest, submitLogin, submitSignup, composer)
}
