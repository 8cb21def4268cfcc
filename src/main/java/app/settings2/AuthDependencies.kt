package app.settings2

import android.app.Application
import app.network2.NewCustomerRequest
import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.view.inject.Scheduler
import com.dorravex.model.api.product.MetaFieldConfig
import kotlinx.coroutines.flow.flow
import shopify.login.ShopifyConfig
import shopify.login.ShopifyStorefrontHolder

/**
 * Only shopifyCustomerService, vennEndpoint, facebookAuthService and application are kept as properties; the other
 * arguments are not stored.
 */
class AuthDependencies(
    shopifySharedPreferences: CustomerPrefs,
    shopifyLoginService: ShopifyStorefrontHolder,
    val shopifyCustomerService: ShopifyConfig,
    val vennEndpoint: VennApiClient,
    val facebookAuthService: Scheduler,
    val application: Application
) {

    /**
     * Registers the customer who signed up by a one-time code at the backend (save-new-customer: names, phone
     * number, metafields, loyalty opt-in); the backend knows the customer by the sign-in headers. One answer.
     */
    fun registerCustomer(
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        metafields: List<*>?,
        loyaltyOptIn: Boolean?
    ) = flow {
        emit(
            vennEndpoint.api.saveNewCustomer(
                NewCustomerRequest(firstName.orEmpty(), lastName.orEmpty(), phoneNumber, metafields?.filterIsInstance<MetaFieldConfig>(), loyaltyOptIn)
            )
        )
    }
}
