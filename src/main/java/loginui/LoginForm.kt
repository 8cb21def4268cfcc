/*
 * Draws one login form for every login style. Each public screen function wraps its callbacks in a
 * LoginFormActions and passes it to LoginForm along with its style; a null action leaves that
 * style's button out. LoginForm reads the mode from state.preferences and picks the style's
 * sign-up or login theme. It then draws the mode buttons, one text field per entry of
 * state.userInputInfo, the password checkbox, the submit buttons or a spinner, and the remaining
 * buttons. Edits never change state here: they go out through onFieldChange, and the form redraws
 * only when the caller passes new state.
 */
package loginui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import app.login.AuthMode
import app.login.LoginRegisterState
import app.login.SignupField
import app.theme.LocalThemeConfig
import app.ui.compose.ThemedButton
import com.dorravex.kaiia.R
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.LoginTheme

/**
 * The buttons one login style offers; a null action leaves its button out. [onModeSelected]
 * switches between signing in and signing up, [onPasswordToggle] adds or removes the password
 * field (the one-form style).
 */
internal class LoginFormActions(
    val onFieldChange: ((SignupField, String) -> Unit)?,
    val onModeSelected: ((AuthMode) -> Unit)?,
    val onPasswordToggle: ((Boolean) -> Unit)?,
    val submitLogin: () -> Unit,
    val submitSignup: () -> Unit,
    val forgotPassword: (() -> Unit)?,
    val guest: (() -> Unit)?,
    val back: (() -> Unit)?,
)

/**
 * The login and sign-up form of the login screen: the fields the view model holds for the current
 * mode (each with its error once validation marks it), the submit button of the mode, and the
 * style's other buttons, themed by the style's login or sign-up theme.
 */
@Composable
internal fun LoginForm(style: VennStyles, state: LoginRegisterState, actions: LoginFormActions) {
    /**
     * Any mode other than Signup counts as signing in, which shows the login submit and
     * forgot-password buttons.
     */
    val signingUp = state.preferences == AuthMode.Signup
    val themes = LocalThemeConfig.current
    /**
     * The theme is looked up by style in the map of the current mode. A lookup that yields null
     * leaves theme null, so every theme?.x below hands ThemedButton a null style.
     */
    val theme = (if (signingUp) themes.signupTheme[style] else themes.loginTheme[style]) as LoginTheme?
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Only styles given a mode callback (Cardano and the default screen) get these two
        // buttons. The button of the current mode takes selectedButton and the other
        // unselectedButton; in Signup mode, for example, "log in" is drawn unselected.
        actions.onModeSelected?.let { select ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                ThemedButton(
                    Modifier, stringResource(R.string.log_in),
                    if (signingUp) theme?.unselectedButton else theme?.selectedButton, null, { select(AuthMode.Login) }, 1,
                )
                ThemedButton(
                    Modifier, stringResource(R.string.login_form_sign_up),
                    if (signingUp) theme?.selectedButton else theme?.unselectedButton, null, { select(AuthMode.Signup) }, 1,
                )
            }
        }
        // The fields drawn are exactly the state's list, in its order. A field is read-only when
        // the style passes no change callback, and it is marked as an error while its isValid is
        // false.
        for (field in state.userInputInfo) {
            OutlinedTextField(
                value = field.value,
                onValueChange = { value -> actions.onFieldChange?.invoke(field.type, value) },
                modifier = Modifier.fillMaxWidth(),
                readOnly = actions.onFieldChange == null,
                label = { Text(stringResource(fieldLabel(field.type))) },
                isError = !field.isValid,
                singleLine = true,
                visualTransformation = if (field.type == SignupField.PASSWORD) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType(field.type)),
            )
            // The text shows only when the field is invalid and its message is not blank, so an
            // invalid field with a blank message is marked red with no text under it.
            if (!field.isValid && field.errorMessage.isNotBlank()) {
                Text(field.errorMessage, color = androidx.compose.material.MaterialTheme.colors.error)
            }
        }
        // Only a style with a password toggle (Euler) gets this checkbox. It is checked while the
        // list holds a PASSWORD field, and a tap passes the new checked value to the toggle.
        actions.onPasswordToggle?.let { toggle ->
            val withPassword = state.userInputInfo.any { it.type == SignupField.PASSWORD }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = withPassword, onCheckedChange = toggle)
                Text(stringResource(R.string.login_form_use_password))
            }
        }
        // While a login or a sign-up call is loading, the spinner replaces both submit buttons, so
        // neither can be pressed again until loading ends.
        if (state.isLoginLoading || state.isSignUpLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        } else {
            // The Einstein form holds the same fields in both modes: it signs in and signs up.
            if (!signingUp) {
                ThemedButton(Modifier.fillMaxWidth(), stringResource(R.string.log_in), theme?.loginButton, null, actions.submitLogin, 1)
            }
            // For example, Einstein in login mode shows both buttons, Cardano in login mode shows
            // only log in, and every style in Signup mode shows only sign up.
            if (signingUp || style == VennStyles.Einstein) {
                ThemedButton(Modifier.fillMaxWidth(), stringResource(R.string.login_form_sign_up), theme?.signupButton, null, actions.submitSignup, 1)
            }
        }
        // Forgot password appears only in login mode, and only for styles that pass the action.
        if (!signingUp) {
            actions.forgotPassword?.let {
                ThemedButton(Modifier, stringResource(R.string.login_form_forgot_password), theme?.forgotPasswordButton, null, it, 1)
            }
        }
        // Guest is passed only by the Cardano and default screens.
        actions.guest?.let {
            ThemedButton(Modifier, stringResource(R.string.login_form_guest), theme?.guestButton, null, it, 1)
        }
        // Back is passed only by the Euler screen; its button uses the theme's cancel style.
        actions.back?.let {
            ThemedButton(Modifier, stringResource(R.string.login_form_back), theme?.cancelButton, null, it, 1)
        }
    }
}

/**
 * This when has no else branch, so a new SignupField value needs a label here before the code
 * compiles.
 */
private fun fieldLabel(type: SignupField): Int = when (type) {
    SignupField.FIRSTNAME -> R.string.first_name
    SignupField.LASTNAME -> R.string.last_name
    SignupField.EMAIL -> R.string.email
    SignupField.PASSWORD -> R.string.login_form_password
    SignupField.DOB -> R.string.login_form_date_of_birth
    SignupField.NATIONALITY -> R.string.nationality_hint
    SignupField.PHONE_NUMBER -> R.string.phone_number
}

/**
 * Only these three types get their own keyboard. Names, date of birth and nationality use plain
 * text.
 */
private fun keyboardType(type: SignupField): KeyboardType = when (type) {
    SignupField.EMAIL -> KeyboardType.Email
    SignupField.PASSWORD -> KeyboardType.Password
    SignupField.PHONE_NUMBER -> KeyboardType.Phone
    else -> KeyboardType.Text
}

/** The one-form (Euler) login: every field on one form, a password switch, and a back button. */
@Composable
fun EulerLoginScreen(
    state: LoginRegisterState, onFieldChange: (SignupField, String) -> Unit, onPasswordToggle: (Any?) -> Unit,
    forgotPassword: () -> Unit, submitLogin: () -> Unit, submitSignup: () -> Unit, back: () -> Unit,
) = LoginForm(
    VennStyles.Euler, state,
    LoginFormActions(onFieldChange, null, { onPasswordToggle(it) }, submitLogin, submitSignup, forgotPassword, null, back),
)

/** The split (Cardano) login: sign in or sign up, forgot password and guest. */
@Composable
fun CardanoLoginScreen(
    state: LoginRegisterState, onFieldChange: (SignupField, String) -> Unit, onModeSelected: (Any?) -> Unit,
    forgotPassword: () -> Unit, guest: () -> Unit, submitLogin: () -> Unit, submitSignup: () -> Unit,
) = LoginForm(
    VennStyles.Cardano, state,
    LoginFormActions(onFieldChange, { onModeSelected(it) }, null, submitLogin, submitSignup, forgotPassword, guest, null),
)

/** The extended sign-up (Einstein) login: one form that signs in or up; [onIndexSelected] toggles checkboxes. */
@Composable
fun EinsteinLoginScreen(
    state: LoginRegisterState, onIndexSelected: (Any?) -> Unit, forgotPassword: () -> Unit, submitLogin: () -> Unit,
    submitSignup: () -> Unit, onFieldChange: (SignupField, String) -> Unit,
) = LoginForm(
    VennStyles.Einstein, state,
    LoginFormActions(onFieldChange, null, null, submitLogin, submitSignup, forgotPassword, null, null),
)

/** The default (Hypatia and other styles) login: the mode is selected by index, with guest. */
@Composable
fun DefaultLoginScreen(
    state: LoginRegisterState, onFieldChange: (SignupField, String) -> Unit, onIndexSelected: (Any?) -> Unit,
    forgotPassword: () -> Unit, guest: () -> Unit, submitLogin: () -> Unit, submitSignup: () -> Unit,
) = LoginForm(
    VennStyles.Hypatia, state,
    LoginFormActions(onFieldChange, { onIndexSelected(it.ordinal) }, null, submitLogin, submitSignup, forgotPassword, guest, null),
)
