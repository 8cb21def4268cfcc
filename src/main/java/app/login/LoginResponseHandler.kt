package app.login

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.di.StorefrontClientProvider
import app.prefs.PreferenceStore
import com.dorravex.android.ui.login.LoginViewModel
import kn.FailureResponse
import kn.LoginSource
import kn.SuccessResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storefront.StorefrontObject

/**
 * The shop's answer to the e-mail and password sign-in (customerAccessTokenCreate) that
 * LoginViewModel.validateAndSubmit sends: errors of the call, of the request or of the customer
 * go to the screen's events; a token signs the customer in ([loginRequest]).
 */
class LoginResponseHandler(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
) : (LoginSource) -> Unit {

    override fun invoke(result: LoginSource) {
        when (result) {
            is SuccessResponse -> {
                if (result.response.errors.isNotEmpty()) {
                    viewModel.viewModelScope.launch { LoginStateCollector2(result, viewModel).collect() }
                    return
                }
                val payload = (result.response.data as StorefrontObject?)?.get("customerAccessTokenCreate") as StorefrontObject?
                    ?: return
                if ((payload.get("customerUserErrors") as List<*>).isNotEmpty()) {
                    viewModel.viewModelScope.launch { CustomerErrorsUpdater(viewModel, payload).updateErrors() }
                } else {
                    viewModel.viewModelScope.launch { loginRequest(viewModel, email, password, payload) }
                }
                viewModel.uiState.update { it.copy(isLoginLoading = false) }
            }
            is FailureResponse -> viewModel.viewModelScope.launch { LoginSessionCollector(result, viewModel).collect() }
        }
    }
}

/** The shop's GraphQL client, as the login's customer query asks for it. */
fun StorefrontClientProvider.client(): kn.StorefrontGraphClient = getStorefrontClient()

/** The app's preferences file, as the login stores the customer's e-mail in it. */
val PreferenceStore.prefs: SharedPreferences get() = sharedPreferences

/** Tells the support and crash services who signed in (the e-mail and names kept by the login). */
fun SavedNameSync.onLoggedIn() = syncSavedName()
