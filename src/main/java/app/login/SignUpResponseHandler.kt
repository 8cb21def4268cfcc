package app.login

import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.login.LoginViewModel
import kn.FailureResponse
import kn.LoginSource
import kn.SuccessResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storefront.StorefrontObject

/**
 * The shop's answer to the sign-up (customerCreate) that LoginViewModel.submitSignup sends: errors
 * of the call, of the request or of the customer go to the screen's events; once the customer is
 * created it is signed in with the e-mail and password just entered, as the login button does.
 */
class SignUpResponseHandler(private val viewModel: LoginViewModel) : (LoginSource) -> Unit {

    override fun invoke(result: LoginSource) {
        when (result) {
            is SuccessResponse -> {
                if (result.response.errors.isNotEmpty()) {
                    viewModel.viewModelScope.launch { ClearErrorsCoroutine(result, viewModel).invoke(this) }
                    return
                }
                val payload = (result.response.data as StorefrontObject?)?.get("customerCreate") as StorefrontObject?
                if (payload?.get("customer") == null) {
                    viewModel.viewModelScope.launch { accountErrors(result, viewModel).invoke(this) }
                    return
                }
                viewModel.uiState.update { it.copy(isSignUpLoading = false) }
                viewModel.validateAndSubmit(null)
            }
            is FailureResponse -> viewModel.viewModelScope.launch { ResetLoginStateCoroutine(result, viewModel).invoke(this) }
        }
    }
}
