/*
 * Wraps a Retrofit-generated VennRetrofit service and gives each backend endpoint a thin method
 * that forwards its arguments and passes the reply through unwrap or unwrapNullable. The service
 * proxy is built once in the constructor and shared by every method through the api field. The
 * methods keep no other state and need no call order. createCheckout, the one VennRepository
 * override, and info are not suspending and return the service result as is, without unwrapping.
 */
package app.network2

import app.network.checkout.CheckoutResult
import com.dorravex.model.api.login.MultipassLoginRequest
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.login.OtpBody
import com.dorravex.model.api.order.CheckoutOrderRequest
import retrofit2.Retrofit

class VennApiClient(retrofit: Retrofit) : VennRepository {
    /**
     * Retrofit builds this proxy from VennRetrofit's annotations. Being public, it also lets
     * callers use endpoints not wrapped here.
     */
    val api: VennRetrofit = retrofit.create(VennRetrofit::class.java)

    suspend fun fetchFiltered(categoryId: String, limit: Int, after: String?) = api.fetchCategoryProductsWithCursor(categoryId, limit, after).unwrap()

    /**
     * The service takes after before sortBy, so the two swap places between this signature and the
     * call.
     */
    suspend fun searchProducts(collection: String, sortBy: String, after: String, filters: Map<String, String>) = api.fetchFilteredCategoryProducts(collection, after, sortBy, filters).unwrap()

    /**
     * Pages by page number, while fetchDetails pages by a nullable cursor against a second search
     * endpoint.
     */
    suspend fun fetchWithParams(query: String, limit: Int, page: Int, sortBy: String, filters: Map<String, String>) = api.searchProducts(query, limit, page, sortBy, filters).unwrap()

    suspend fun fetchDetails(query: String, limit: Int, after: String?, sortBy: String, filters: Map<String, String>) = api.searchProductsV2(query, limit, after, sortBy, filters).unwrap()

    /**
     * The one handle fills three argument slots, and the last argument is fixed, so "x" becomes
     * ("x", "x", "x", cursor, limit, 0).
     */
    suspend fun fetchListing(handle: String, cursor: String, limit: Int) = api.fetchShoppableInstagramPosts(handle, handle, handle, cursor, limit, 0).unwrap()

    /**
     * Filters go as one nullable string, not as the map the search methods take.
     */
    suspend fun fetchSettings(categoryId: String, sortBy: String, reverse: Boolean, filters: String?, after: String?) = api.getSortedProducts(categoryId, sortBy, reverse, filters, after).unwrap()

    /**
     * The service takes email before customerId, so the order flips here.
     */
    suspend fun fetchOrderStatus(customerId: String, email: String, token: String?) = api.getCustomerByEmailAndId(email, customerId, token).unwrap()

    suspend fun requestOtp(email: String, code: String) = api.verifyOtp(OtpBody(email, code)).unwrap()

    suspend fun fetchRecord(id: String) = api.refreshCustomerAccount(id).unwrap()

    suspend fun fetchAccount(multipassToken: String?) = api.fetchCustomerByMultipass(multipassToken).unwrap()

    suspend fun fetchWishlist(email: String?) = api.getCustomerByEmail(email).unwrap()

    suspend fun fetchStore(query: String) = api.getFilteredProducts(query).unwrap()

    suspend fun fetchConfig() = api.getAndroidWalletPass().unwrap()

    suspend fun fetchCategories(): com.dorravex.model.api.loyalty.LoyaltySummaryResponse = api.getLoyaltySummary().unwrap()

    suspend fun fetchBanner(customerId: String) = api.getCustomerPortal(customerId).unwrap()

    suspend fun fetchHomeFeed() = api.getStoreLocations().unwrap()

    suspend fun fetchNavigation(): NavigationResponse = api.initCustomerAccount().unwrap()

    /**
     * Looks the product up by id with no handle. fetchUserByName does the opposite, and both pass
     * true as the third argument.
     */
    suspend fun fetchUser(productId: String) = api.getProduct(productId, null, true).unwrap()

    /**
     * Calls the same endpoint as fetchOrderStatus with email and token null. It uses
     * unwrapNullable, so the result may be null, as loginMultipass's declared type shows.
     */
    suspend fun fetchProfile(profileId: String) = api.getCustomerByEmailAndId(null, profileId, null).unwrapNullable()

    suspend fun fetchUserByName(handle: String) = api.getProduct(null, handle, true).unwrap()

    override fun createCheckout(
        checkoutRequest: CheckoutOrderRequest,
        queryParams: HashMap<String, String>,
        token: String?
    ): CheckoutResult {
        // Returns the CheckoutResult straight from the service, with no unwrap step.
        return api.createCheckout(
            createCheckoutRequest = checkoutRequest,
            queryMap = queryParams,
            accessToken = token
        )
    }

    /** One page of the given categories; ids are joined from the last one to the first, as fetchByIds does. */
    suspend fun fetchCategories(ids: List<String>, limit: Int, page: Int) =
        if (ids.isEmpty()) emptyList() else api.fetchCategories(ids.asReversed().joinToString(","), limit, page).unwrap()

    /** The remote app configuration as the backend serves it (the splash caches and decodes it). */
    fun info() = api.info()

    suspend fun loginMultipass(request: MultipassLoginRequest): MultipassResponse? = api.loginWithMultipass(request).unwrapNullable()

    /**
     * Handles are joined in their given order. There is no empty-list guard, so an empty list
     * still sends a request.
     */
    suspend fun fetchByCodes(handles: List<String>) = api.getProductsByHandles(handles.joinToString(",")).unwrap()

    // Ids are joined from the last one to the first
    suspend fun fetchByIds(ids: List<String>, page: Int, pageSize: Int) = if (ids.isEmpty()) emptyList() else api.fetchCategories(ids.asReversed().joinToString(","), pageSize, page).unwrap()

    /**
     * Pages one category by page number, where fetchFiltered pages by cursor.
     */
    suspend fun fetchPage(categoryId: String, limit: Int, page: Int) = api.fetchCategoryProductsPaged(categoryId, limit, page).unwrap()

    // Ids are joined from the last one to the first
    suspend fun fetchBulk(ids: List<String>, limit: Int, page: Int) = api.getProductsByIds(ids.asReversed().joinToString(","), limit, page).unwrap()

    suspend fun fetchTracking(productId: String): TagsResponse = api.getRelevantTags(productId).unwrap()

    suspend fun fetchCollection(handle: String): app.products.CollectionResponse = api.getDiscountCode(handle).unwrap()
}
