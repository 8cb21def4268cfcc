/*
 * Immutable screen state holding the form's input entries; toString prints only that list.
 */
package forgotpassword

import app.login.UserInputData

data class ForgotPasswordViewState constructor(
    val userInputInfo: List<UserInputData>,
) {
    override fun toString() = "ViewState(userInputInfo=$userInputInfo)"
}
