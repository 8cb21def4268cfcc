package app.core

import androidx.lifecycle.viewModelScope
import app.login.ShopifyError
import app.login.ShopifyGraphCallState
import app.util.IdUtils
import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.model.shared.OtpUserInfo
import injection.ViewUtils
import kn.CustomerAttributes
import kn.FailureResponse
import kn.LoginSource
import kn.SuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storefront.StorefrontObject

/**
 * The shop's answer to the customerCreate of a sign-up whose code was verified: the new customer's
 * id and e-mail are kept (the backend's calls name the customer by them) and OtpLoginRetryJob
 * registers the customer at the backend and signs in through multipass with the phone number.
 * A failed call resets the screen; errors of the call or of the customer show on the code screen.
 */
class OtpSignUpResponseHandler(private val viewModel: OtpViewModel, private val userInfo: OtpUserInfo) : (LoginSource) -> Unit {

    override fun invoke(result: LoginSource) {
        when (result) {
            is FailureResponse -> viewModel.viewModelScope.launch { viewModel.resetOtpLoading(result) }
            is SuccessResponse -> {
                val payload = (result.response.data as StorefrontObject?)?.get("customerCreate") as StorefrontObject?
                val customer = payload?.get("customer") as StorefrontObject?
                if (customer == null) {
                    val errors = (payload?.get("customerUserErrors") as List<*>?).orEmpty()
                        .map { (it as? StorefrontObject)?.get("message") } + result.response.errors
                    viewModel.viewModelScope.launch { viewModel.mutableOtpEvents.emit(ShopifyGraphCallState(3, false, ShopifyError(errors))) }
                    return
                }
                val preferences = viewModel.shopifySharedPreferences.preferences
                ViewUtils.putString(preferences, "customerId", IdUtils.extractId(customer.get("id") as String))
                ViewUtils.putString(preferences, "username", customer.get("email") as String?)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    OtpLoginRetryJob(viewModel, CustomerAttributes(customer.model), userInfo, null).handleLoginResponse(this)
                }
            }
        }
    }
}
