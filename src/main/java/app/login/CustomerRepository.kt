package app.login

import com.jakewharton.rxrelay3.PublishRelay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.await
import app.network2.BasicCustomerDetailsRequest
import app.network2.VennApiClient
import app.product2.Resettable
import app.product2.ShopifySharedPreferences
import app.product2.VennSharedPreferences
import com.dorravex.model.api.customers.AddressModel
import com.dorravex.model.api.login.EmailLoginData
import com.dorravex.model.api.customers.CreateAddressRequestModel
import com.dorravex.model.api.customers.UpdateAddressRequestModel
import com.dorravex.model.config.Customer
import app.network2.unwrap
import timber.log.Timber

/**
 * Keeps the cached customer and business registration in preferences in step with the server. Each
 * load saves both values and then emits on registrationRelay.
 */
class CustomerRepository(
    private val vennEndpoint: VennApiClient,
    val vennSharedPreferences: VennSharedPreferences,
    private val shopifySharedPreferences: ShopifySharedPreferences
): Resettable {
    // Emits whenever the stored customer is updated or reset
    val registrationRelay = PublishRelay.create<Unit>()

    /** Emits each time the stored customer is saved again (the screens refresh their header from it). */
    val customerRelay: PublishRelay<Unit> get() = registrationRelay

    suspend fun refreshSession() {
        // With no stored login there is no session to refresh, so the whole step is skipped.
        if (shopifySharedPreferences.emailUserLoginData != null) {
            // Stored login is no longer valid: drop it together with the cached customer
            if (shopifySharedPreferences.emailUserLoginData?.isValid != true) {
                shopifySharedPreferences.saveEmailUserLoginData(null)
                vennSharedPreferences.saveCustomer(null)
                vennSharedPreferences.saveBusinessRegistration(null)
            } else {
                // Only a valid login that has a refresh token triggers the call. If the token is
                // missing, nothing happens.
                shopifySharedPreferences.emailUserLoginData?.refreshToken?.let {
                    vennEndpoint.fetchRecord(it)
                }
            }
        }
    }

    /** The customer-account login page (the backend's init call); null when the answer has none. */
    suspend fun loadEmailLoginPage(): EmailLoginData? = vennEndpoint.fetchNavigation().data

    /** Keeps the customer-account tokens of the email login; null forgets them. */
    fun saveEmailLoginData(data: EmailLoginData?) = shopifySharedPreferences.saveEmailUserLoginData(data)

    suspend fun createAddress(setAsDefault: Boolean, address: AddressModel) =
        flowOf(vennEndpoint.api.createAddress(setAsDefault, CreateAddressRequestModel(address)))

    suspend fun loginWithIdToken() {
        // Returns quietly when no login or no id token is stored.
        val loginData = shopifySharedPreferences.emailUserLoginData ?: return
        val idToken = loginData.idToken ?: return
        val response = vennEndpoint.api.loginWithIdToken(idToken).unwrap()
        CustomerResultHandler(this, 0).accept(response)
    }

    suspend fun loadCustomerByToken(authToken: String?): Customer? {
        val result = vennEndpoint.fetchAccount(authToken)
        Timber.e("Saving customer registration to preferences")
        // A null result is saved too, which clears any cached customer and registration.
        vennSharedPreferences.saveCustomer(result)
        vennSharedPreferences.saveBusinessRegistration(result?.businessRegistration)
        // Emits only after both saves, so subscribers read the new values.
        registrationRelay.accept(Unit)
        return result
    }

    suspend fun loadCustomerByCode(code: String?): Customer? {
        val result = vennEndpoint.fetchWishlist(code)
        vennSharedPreferences.saveCustomer(result)
        vennSharedPreferences.saveBusinessRegistration(result?.businessRegistration)
        registrationRelay.accept(Unit)
        return result
    }

    suspend fun loadCustomerByCredentials(email: String, password: String): Customer? {
        val result = vennEndpoint.fetchOrderStatus(email, password, null)
        Timber.e("Saving customer registration to preferences")
        vennSharedPreferences.saveCustomer(result)
        vennSharedPreferences.saveBusinessRegistration(result?.businessRegistration)
        registrationRelay.accept(Unit)
        return result
    }

    /** The customer stored for the signed-in user (null: nobody is signed in). */
    fun currentCustomer(): Customer? = vennSharedPreferences.getCustomer()

    fun fetchCustomer() =
        vennEndpoint.api.customer(null)
            .doOnSuccess(CustomerResultHandler(this, 0))
            .doOnError { Timber.e(it) }

    /** The customer who just signed in, as the backend knows the caller by its sign-in headers; saved as [fetchCustomer] saves it. */
    suspend fun fetchCustomer(email: String, password: String): Customer = fetchCustomer().await()

    fun saveBasicCustomer(firstName: String, lastName: String, phoneNumber: String, email: String) =
        vennEndpoint.api.saveBasicCustomerDetails(
            BasicCustomerDetailsRequest(
                firstName,
                lastName,
                phoneNumber,
                email
            )
        )
            .flatMap(CustomerResultHandler(this, 1))
            .map { Unit }

    suspend fun updateAddress(setAsDefault: Boolean, addressId: String, address: AddressModel) =
        flowOf(vennEndpoint.api.updateAddress(addressId, setAsDefault, UpdateAddressRequestModel(address)))

    /** Deletes the address on the server; the one answer carries the customer as it is now. */
    fun removeAddress(addressId: String) = flow { emit(vennEndpoint.api.deleteAddress(addressId)) }

    /** Makes the address the default one; the one answer carries the updated customer. */
    fun updateDefaultAddressId(addressId: String) = flow { emit(vennEndpoint.api.setDefaultAddress(addressId)) }

    /**
     * Only notifies listeners. The stored customer and registration are not cleared here.
     */
    override fun reset() {
        registrationRelay.accept(Unit)
    }
}
