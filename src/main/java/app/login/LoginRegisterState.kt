package app.login

import com.dorravex.model.theme.basket.CheckBoxStatus

/**
 * Login and sign-up have separate loading flags, so each can be reset without touching the other.
 */
data class LoginRegisterState(
    val isLoginLoading: Boolean,
    val isSignUpLoading: Boolean,
    val preferences: LoginPreference,
    val checkboxList : List<CheckBoxStatus>,
    val userInputInfo : List<UserInputData>,
) {
    /** The form's fields, as the login screen's callbacks read them. */
    val fields: List<UserInputData> get() = userInputInfo
}
