package navigation

import app.util.IdUtils
import com.dorravex.android.ui.login.LoginViewModel
import kn.LoginSource
import kn.SuccessResponse
import storefront.StorefrontObject
import timber.log.Timber

/**
 * The answer to the signed-in customer's id query of the login: the customer's plain id is kept
 * with the e-mail they signed in with, as the backend calls name the customer by them. A failed
 * call or an unknown token keeps nothing.
 */
class LoginCustomerCallback(
    private val viewModel: LoginViewModel,
    private val email: String,
) : (LoginSource) -> Unit {

    override fun invoke(result: LoginSource) {
        val customer = ((result as? SuccessResponse)?.response?.data as StorefrontObject?)?.get("customer") as StorefrontObject?
        val id = customer?.get("id") as String?
        if (id == null) {
            Timber.e("No customer for the login of $email")
            return
        }
        viewModel.shopifySharedPreferences.prefs.edit()
            .putString("customerId", IdUtils.extractId(id))
            .putString("username", email)
            .apply()
    }
}
