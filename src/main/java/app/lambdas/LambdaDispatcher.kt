package app.lambdas

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.login.SignupField
import com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel
import forgotpassword.EmitCustomerUserErrors
import forgotpassword.EmitFailureErrors
import forgotpassword.EmitResponseErrors
import forgotpassword.EmitSuccess
import forgotpassword.ForgotPasswordFragment
import kn.FailureResponse
import kn.LoginSource
import kn.SuccessResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storefront.StorefrontObject

/**
 * The forgot-password screen's one-argument callbacks; [kind] picks which runs:
 * 5 takes the email field's new text into the form state ([target] the fragment), 6 takes the
 * Storefront recover call's outcome and emits it as the screen's event ([target] the view model).
 * Other kinds are not the forgot-password screen's and do nothing here.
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
            6 -> {
                val model = target as ForgotPasswordViewModel
                // The recover call's outcome goes out as the screen's event: GraphQL errors, the
                // payload's customer user errors, success, or the failure that stopped the request.
                model.viewModelScope.launch {
                    when (val result = value as LoginSource) {
                        is SuccessResponse -> if (result.response.hasErrors) {
                            model.EmitResponseErrors(result)
                        } else {
                            val payload = (result.response.data as StorefrontObject?)?.get("customerRecover") as StorefrontObject?
                            if ((payload?.get("customerUserErrors") as List<*>?).isNullOrEmpty()) {
                                model.EmitSuccess()
                            } else {
                                model.EmitCustomerUserErrors(payload!!)
                            }
                        }
                        is FailureResponse -> model.EmitFailureErrors(result)
                    }
                }
            }
            // Other kinds belong to other screens' callbacks (catalogue's category cell image, 17).
            else -> Unit
        }
    }
}
