/*
 * Finishes an OTP login once the Shopify token payload arrives. It stores the customer access
 * token in the Shopify preferences, then polls customerService by the description's email until a
 * customer is returned. It saves the customer and business registration to the Venn preferences,
 * and always emits a loading state afterward.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.config.Customer
import prefs.putString as putPreference
import graph.AccessTokenData
import graph.TokenPayload
import kotlinx.coroutines.delay
import login.OtpLoadingState
import prefs.ShopifySharedPreferencesImpl
import prefs.VennSharedPreferencesImpl

suspend fun OtpViewModel.fetchCustomer(
    payload: TokenPayload,
    multipassTokenDescription: MultipassTokenDescription
) {
    // The casts throw if the payload lacks an AccessTokenData under customerAccessToken; a null
    // accessToken is stored as-is.
    putPreference(
        (shopifySharedPreferences as ShopifySharedPreferencesImpl).preferences,
        "customerShopifyAccessToken",
        (payload.get("customerAccessToken") as AccessTokenData).get("accessToken") as String?
    )
    // Up to three lookups, three seconds apart, until the customer is known.
    var customer: Customer? = null
    var retryCount = 0
    // An exception counts the same as a miss; when all attempts miss, retryCount goes 0→1→2→3,
    // with 3000 ms waits after each, so about 9 seconds pass.
    while (customer == null && retryCount < 3) {
        customer = try {
            customerService.loadCustomerByCode(multipassTokenDescription.email)
        } catch (e: Exception) {
            null
        }
        if (customer == null) {
            delay(3000L)
            retryCount++
        }
    }
    if (customer != null) {
        (vennSharedPreferences as VennSharedPreferencesImpl).saveCustomer(customer)
        (vennSharedPreferences as VennSharedPreferencesImpl).saveBusinessRegistration(customer.businessRegistration)
    }
    // Emitted whether or not a customer was found, so the screen leaves loading either way.
    otpEventChannel.emit(OtpLoadingState(1, true, null))
}
