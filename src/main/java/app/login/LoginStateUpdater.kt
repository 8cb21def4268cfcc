/*
 * Callback whose variant, fixed at construction, decides how a received value changes the login
 * fragment's view model. It either toggles a checkbox by index, adds or removes the password
 * field, or updates the checkboxes from a login preference using one of two styles.
 */
package app.login

import com.dorravex.model.theme.VennStyles
import kotlinx.coroutines.flow.update

class LoginStateUpdater(
    private val loginFragment: LoginFragment,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke (value: Any?) {
        when (variant) {
            // A non-numeric value throws, and the number is truncated to an Int index.
            0, 2 -> loginFragment.viewModel.toggleCheckbox((value as Number).toInt())
            1 -> {
                val withPassword = value as Boolean
                loginFragment.viewModel.uiState.update { state ->
                    // Adds a blank password field once, or removes every password field
                    val fields = if (withPassword) {
                        // Checking first keeps repeated true values from adding a second password
                        // field.
                        if (state.fields.none { it.type == SignupField.PASSWORD }) {
                            state.fields + FormField(SignupField.PASSWORD, "", true, "")
                        } else {
                            state.fields
                        }
                    } else {
                        state.fields.filter { it.type != SignupField.PASSWORD }
                    }
                    state.copy(userInputInfo = fields)
                }
            }
            3 -> loginFragment.viewModel.updateCheckboxes(
                value as LoginPreference,
                VennStyles.Hypatia
            )
            else -> loginFragment.viewModel.updateCheckboxes(
                value as LoginPreference,
                VennStyles.Cardano
            )
        }
    }
}
