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
import graph.CustomerResponse
import kn.FailureResponse
import kn.SuccessResponse
import kotlinx.coroutines.launch
import storefront.StorefrontMutation

/**
 * The forgot-password screen's one-argument callbacks, by [kind]: 5 takes the email field's new
 * text into the view model's form state ([owner] is the fragment); any other kind is the answer of
 * the customerRecover call ([owner] is the view model), which becomes one event for the screen:
 * the request's failure, the response's GraphQL errors, the shop's customer errors, or success.
 */
class LambdaDispatcher(private val owner: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                val text = (value as TextFieldValue).text
                val state = (owner as ForgotPasswordFragment).viewModel.mutableState
                state.value = state.value.copy(
                    userInputInfo = state.value.userInputInfo.map { input ->
                        if (input.type == SignupField.EMAIL) input.copy(value = text) else input
                    }
                )
            }
            else -> {
                val viewModel = owner as ForgotPasswordViewModel
                viewModel.viewModelScope.launch {
                    when (value) {
                        is FailureResponse -> viewModel.EmitFailureErrors(value)
                        is SuccessResponse -> {
                            val payload = (value.response.data as StorefrontMutation?)?.get("customerRecover") as CustomerResponse?
                            val customerErrors = payload?.get("customerUserErrors") as List<*>?
                            when {
                                value.response.hasErrors -> viewModel.EmitResponseErrors(value)
                                payload != null && !customerErrors.isNullOrEmpty() -> viewModel.EmitCustomerUserErrors(payload)
                                else -> viewModel.EmitSuccess()
                            }
                        }
                    }
                }
            }
        }
    }
}
