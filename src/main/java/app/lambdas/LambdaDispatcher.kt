package app.lambdas

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.login.NormalError
import app.login.ShopifyError
import app.login.ShopifyGraphCallState
import app.login.SignupField
import com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel
import forgotpassword.ForgotPasswordFragment
import kn.FailureResponse
import kn.LoginSource
import kn.SuccessResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The forgot-password screen's one-argument callbacks; [kind] picks which runs:
 * 5 takes the email field's new text into the form state ([target] the fragment), 6 takes the
 * Storefront recover call's outcome and emits it as the screen's event ([target] the view model).
 */
class LambdaDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                val text = (value as TextFieldValue).text
                // Editing clears the field's error until the form is submitted again.
                (target as ForgotPasswordFragment).viewModel.mutableState.update { state ->
                    state.copy(userInputInfo = state.userInputInfo.map { field ->
                        if (field.type == SignupField.EMAIL) field.copy(value = text, isValid = true) else field
                    })
                }
            }
            else -> {
                val model = target as ForgotPasswordViewModel
                // Type 4 is the forgot-password call (WorkUtils.describeAuthMode).
                val event = when (val result = value as LoginSource) {
                    is SuccessResponse -> if (result.response.hasErrors) {
                        ShopifyGraphCallState(4, false, ShopifyError(result.response.errors))
                    } else {
                        ShopifyGraphCallState(4, true, null)
                    }
                    is FailureResponse -> ShopifyGraphCallState(4, false, NormalError(result.error))
                }
                model.viewModelScope.launch { model.mutableEvents.emit(event) }
            }
        }
    }
}
