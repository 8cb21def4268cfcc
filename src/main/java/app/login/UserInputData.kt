/*
 * Holds one signup field's current text together with its validity and error message.
 */
package app.login

data class UserInputData(
    val type: SignupField,
    val value: String,
    val isValid: Boolean,
    val errorMessage: String
)
