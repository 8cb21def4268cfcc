/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, joining each path to the base URL and filling queries, headers, path segments
 * and bodies from the parameters. Methods returning Single run only when subscribed and need an
 * RxJava 3 call adapter, while suspend methods run in the calling coroutine. Several resources
 * come in two forms, one Rx and one suspend, or as several methods on one path that differ only in
 * their query parameters. Paths with a leading slash resolve from the host root, and the others
 * resolve relative to the base URL's path.
 */
package app.network2

import com.dorravex.model.api.AppointmentBookingRequestModel
import com.dorravex.model.api.AppointmentsResponse
import com.dorravex.model.api.Category
import com.dorravex.model.api.DiscountCodeResponse
import com.dorravex.model.api.ProductBundleResponse
import com.dorravex.model.api.SmartSearchDataResponse
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.api.Tag
import com.dorravex.model.api.VennBookmark
import com.dorravex.model.api.WishlistKingRequestModel
import com.dorravex.model.api.customers.CreateAddressRequestModel
import com.dorravex.model.api.customers.CreateAddressResponseModel
import com.dorravex.model.api.customers.DefaultAddressResponseModel
import com.dorravex.model.api.customers.DeleteAddressResponseModel
import com.dorravex.model.api.customers.UpdateAddressRequestModel
import com.dorravex.model.api.customers.UpdateAddressResponseModel
import com.dorravex.model.api.login.EmailLoginResponse
import com.dorravex.model.api.login.MultipassLoginRequest
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.login.OtpBody
import com.dorravex.model.api.login.OtpResponse
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.api.loyalty.RechargeSubscriptionResponse
import com.dorravex.model.api.order.Checkout
import com.dorravex.model.api.order.CheckoutOrderRequest
import com.dorravex.model.api.order.CreateCheckoutResponse
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.api.product.PagedProducts
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.search.SearchProductsList
import com.dorravex.model.config.CategoryMenu
import com.dorravex.model.config.Customer
import com.dorravex.model.config.DailyLog
import com.dorravex.model.config.DailyLogBody
import com.dorravex.model.theme.loyalty.AndroidWalletResponse

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import app.result.BlogPostsResult
import kotlinx.serialization.json.JsonObject

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Headers

interface VennApiService {

    @GET("shopify/menu")
    fun getMenu(
        @Query("handle") handle: String,
    ): Single<CategoryMenu>

    /**
     * Rx form of the request fetchCategories makes; both send ids, limit and page to
     * shopify/categories.
     */
    @GET("shopify/categories")
    fun getCategories(
        @Query("ids") categoryIds: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Single<List<Category>>

    @GET("shopify/category")
    fun getCategory(@Query("handle") handle: String): Single<Category>

    @GET("shopify/categories")
    suspend fun fetchCategories(
        @Query("ids") ids: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): BlogPostsResult<List<Category>>

    /**
     * Sends six required query parameters. This is the same request as
     * fetchShoppableInstagramPosts, which suspends instead of returning a Single.
     */
    @GET("shoppable-instagram-posts")
    fun getShoppableInstagramPosts(
        @Query("username") username: String,
        @Query("candidId") candidId: String,
        @Query("covetId") covetId: String,
        @Query("type") imageType: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Single<List<ShoppableInstagramPost>>

    @GET("shoppable-instagram-posts")
    suspend fun fetchShoppableInstagramPosts(
        @Query("username") username: String,
        @Query("candidId") candidId: String,
        @Query("covetId") covetId: String,
        @Query("type") imageType: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): BlogPostsResult<List<ShoppableInstagramPost>>

    /**
     * shopify/products serves four methods here, each sending a different query set: categoryId
     * with limit and page, categoryId with limit and cursor, handles alone, or ids with limit and
     * page.
     */
    @GET("shopify/products")
    suspend fun fetchCategoryProductsPaged(
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): BlogPostsResult<List<Product>>

    /**
     * A null nextPage leaves the cursor parameter out of the URL, because Retrofit skips null
     * query values.
     */
    @GET("shopify/products")
    suspend fun fetchCategoryProductsWithCursor(
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("cursor") nextPage: String?,
    ): BlogPostsResult<List<Product>>

    /**
     * filtersMap entries follow the named parameters in the URL, and keys and values are
     * URL-encoded. For example, categoryId "7", cursor "c1", sort "2" and mapOf("color" to "red")
     * give categoryId=7&cursor=c1&venn_sort_order=2&color=red.
     */
    @GET("products")
    suspend fun fetchFilteredCategoryProducts(
        @Query("categoryId") categoryId: String,
        @Query("cursor") nextPage: String,
        @Query("venn_sort_order") sortOrderId: String,
        @QueryMap filtersMap: Map<String, String>,
    ): BlogPostsResult<PagedProducts>

    /**
     * reverse is sent as the text true or false. A null filters or nextPage is dropped from the
     * query.
     */
    @GET("shopify/sorted-products")
    suspend fun getSortedProducts(
        @Query("categoryId") categoryId: String,
        @Query("sortKey") sortKey: String,
        @Query("reverse") reverse: Boolean,
        @Query("query") filters: String?,
        @Query("cursor") nextPage: String?,
    ): BlogPostsResult<List<Product>>

    @GET("shopify/filtered-products")
    suspend fun getFilteredProducts(
        @Query("tag") tag: String,
    ): BlogPostsResult<List<Product>>

    @GET("shopify/relevant-tags")
    suspend fun getRelevantTags(
        @Query("categoryId") categoryId: String,
    ): BlogPostsResult<List<Tag>>

    @GET("shopify/products")
    suspend fun getProductsByHandles(
        @Query("handles") handles: String,
    ): BlogPostsResult<List<Product>>

    @GET("shopify/products")
    suspend fun getProductsByIds(
        @Query("ids") ids: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): BlogPostsResult<List<Product>>

    @GET("shopify/product-recommendations")
    suspend fun getProductRecommendations(@Query("productId") productId: String): BlogPostsResult<List<Product>>

    /**
     * id and handle are both nullable, and whichever is null is not sent, so a lookup can go by
     * either one. metafields is always sent.
     */
    @GET("shopify/product")
    suspend fun getProduct(
        @Query("id") productId: String?,
        @Query("handle") handle: String?,
        @Query("metafields") fetchMetafields: Boolean,
    ): BlogPostsResult<Product>

    @GET("bundle-products")
    suspend fun getProductBundle(@Query("productId") productId: String?): BlogPostsResult<ProductBundleResponse>

    /**
     * Searches by page number. searchProductsV2 takes a cursor instead and returns a
     * SearchProductsList rather than a plain product list.
     */
    @GET("shopify/search/products")
    suspend fun searchProducts(
        @Query("searchTerm") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("venn_sort_order") sortOrderId: String,
        @QueryMap filtersMap: Map<String, String>,
    ): BlogPostsResult<List<Product>>

    @GET("shopify/search/v2/products")
    suspend fun searchProductsV2(
        @Query("searchTerm") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("cursor") nextPage: String?,
        @Query("venn_sort_order") sortOrderId: String,
        @QueryMap filtersMap: Map<String, String>,
    ): BlogPostsResult<SearchProductsList>

    /**
     * Posts the checkout body and appends the queryMap entries to the URL. A null accessToken
     * drops the header entirely.
     */
    @POST("shopify/checkout")
    fun createCheckout(
        @Body createCheckoutRequest: CheckoutOrderRequest,
        @QueryMap queryMap: HashMap<String, String>,
        @Header("X-Shopify-Customer-Account-Access-Token") accessToken: String?,
    ): Single<CreateCheckoutResponse>

    /**
     * Response<Unit> exposes the status and headers without throwing on an error code, and
     * Retrofit discards any body.
     */
    @POST("/shopify/appointment")
    suspend fun bookAppointment(@Body bookAppointmentRequestModel: AppointmentBookingRequestModel): Response<Unit>

    @GET("/shopify/appointments")
    suspend fun getAppointments(): Response<AppointmentsResponse>

    @GET("judgeme/reviews")
    suspend fun getJudgeMeReviews(
        @Query("productHandle") productHandle: String,
        @Query("productId") productId: String,
    ): BlogPostsResult<JudgeMeResponse>

    /**
     * Returns the converted body directly, so a non-2xx status surfaces as an HttpException thrown
     * from the call instead of as a value.
     */
    @GET("shopify/checkout")
    suspend fun getCheckout(@Query("id") checkoutId: String): Checkout

    /**
     * The token travels only in the request header, and Retrofit sends an empty request body for
     * this POST.
     */
    @POST("/shopify/customer-account/refresh")
    suspend fun refreshCustomerAccount(
        @Header("X-Shopify-Customer-Account-Refresh-Token") refreshToken: String,
    ): BlogPostsResult<EmailLoginResponse>

    @POST("/shopify/customer-account/logout")
    suspend fun logoutCustomerAccount(
        @Header("X-Shopify-Customer-Account-Id-Token") idToken: String,
    ): ResponseBody

    @POST("shopify/save-addresses")
    fun saveAddresses(@Body saveRequest: SaveAddressesRequest): Single<Unit>

    @GET("shopify/available-shipping-destinations")
    fun getAvailableShippingDestinations(): Single<List<String>>

    /**
     * The customer path backs four methods, which look up by multipass identifier (Rx and
     * suspend), by email, or by email with id plus an access-token header. Null arguments are left
     * out of the URL.
     */
    @GET("customer")
    fun getCustomerByMultipass(@Query("multipassIdentifier") multipass: String?): Single<Customer>

    @POST("shopify/save-basic-cutomer-details")
    fun saveBasicCustomerDetails(@Body request: BasicCustomerDetailsRequest): Single<Unit>

    @POST("/save-new-customer")
    suspend fun saveNewCustomer(@Body request: NewCustomerRequest): ResponseBody

    @GET("customer")
    suspend fun getCustomerByEmail(@Query("email") email: String?): BlogPostsResult<Customer>

    @GET("customer")
    suspend fun getCustomerByEmailAndId(
        @Query("email") email: String?,
        @Query("id") id: String?,
        @Header("X-Shopify-Customer-Account-Access-Token") accessToken: String?,
    ): BlogPostsResult<Customer>

    @GET("/shopify/customer-account/init")
    suspend fun initCustomerAccount(): BlogPostsResult<EmailLoginResponse>

    @GET("customer")
    suspend fun fetchCustomerByMultipass(@Query("multipassIdentifier") multipass: String?): BlogPostsResult<Customer>

    @POST("shopify/multipass")
    suspend fun loginWithMultipass(@Body body: MultipassLoginRequest): BlogPostsResult<MultipassResponse>

    /**
     * Returns the body directly, like getCheckout, so error statuses throw HttpException.
     * getSubscriptions, deleteAddress, setDefaultAddress, the wishlist calls and getDailyLogs work
     * the same way.
     */
    @PUT("subscriptions/manage")
    suspend fun updateSubscriptionManagement(@Body subscriptionManagementRequest: SubscriptionManagementRequest): SingleSubscriptionData

    @HTTP(method = "DELETE", path = "subscriptions/manage", hasBody = true)
    suspend fun cancelSubscriptionManagement(@Body subscriptionManagementRequest: SubscriptionManagementRequest): Response<SingleSubscriptionData>

    @GET("subscriptions")
    suspend fun getSubscriptions(@Query("customerId") customerId: String): SubscriptionData

    @GET("subscriptions/customer-portal")
    suspend fun getCustomerPortal(@Query("customerId") customerId: String): BlogPostsResult<RechargeSubscriptionResponse>

    @GET("/loyalty/summary")
    suspend fun getLoyaltySummary(): BlogPostsResult<LoyaltySummaryResponse>

    @GET("/loyalty/generateWalletPass/android")
    suspend fun getAndroidWalletPass(): BlogPostsResult<AndroidWalletResponse>

    @POST("shopify/save-business-registration")
    fun saveBusinessRegistration(@Body request: BusinessRegistrationRequest): Single<Unit>

    @GET("info")
    fun getInfo(): Single<JsonObject>

    @Headers("Cache-Control: public, stale-while-revalidate=1200")
    @GET("/shopify/search/suggestions")
    suspend fun getSearchSuggestions(@Query("query") query: String): BlogPostsResult<SmartSearchDataResponse>

    @GET("/store-locations")
    suspend fun getStoreLocations(): BlogPostsResult<List<StoreLocationResponse>>

    /**
     * setAsDefault goes in the query string alongside the request body.
     */
    @POST("shopify/customer/address")
    suspend fun createAddress(
        @Query("setAsDefault") setAsDefault: Boolean,
        @Body createAddressRequestModel: CreateAddressRequestModel,
    ): BlogPostsResult<CreateAddressResponseModel>


    /**
     * {addressId} is replaced by the argument, percent-encoded as one path segment. So "123" gives
     * shopify/customer/address/123, and a "/" inside the id becomes %2F.
     */
    @DELETE("shopify/customer/address/{addressId}")
    suspend fun deleteAddress(@Path("addressId") addressId: String): DeleteAddressResponseModel

    @PUT("shopify/customer/address/{addressId}")
    suspend fun updateAddress(
        @Path("addressId") addressId: String,
        @Query("setAsDefault") setAsDefault: Boolean,
        @Body createAddressRequestModel: UpdateAddressRequestModel,
    ): BlogPostsResult<UpdateAddressResponseModel>

    @POST("shopify/customer/address/setDefault/{addressId}")
    suspend fun setDefaultAddress(@Path("addressId") addressId: String): DefaultAddressResponseModel

    @GET("/shopify/discounts")
    suspend fun getDiscountCode(@Query("code") discountCode: String): BlogPostsResult<DiscountCodeResponse>

    /**
     * All three wishlist calls decode the response body as a List<VennBookmark>.
     */
    @GET("/wishlist")
    suspend fun getWishlist(): List<VennBookmark>

    @POST("/wishlist/product")
    suspend fun addWishlistItem(@Body wishlistKingRequestModel: WishlistKingRequestModel): List<VennBookmark>

    @HTTP(method = "DELETE", path = "/wishlist/product", hasBody = true)
    suspend fun removeWishlistItem(@Body wishlistKingRequestModel: WishlistKingRequestModel): List<VennBookmark>

    @DELETE("/shopify/delete-customer")
    suspend fun deleteCustomer(@Query("customerId") customerID: String): ResponseBody

    /**
     * Sends DailyLogBody as the body and customerId as a query on the path that getDailyLogs reads
     * with GET.
     */
    @POST("/tracking/calendar")
    suspend fun postDailyLog(
        @Body body: DailyLogBody,
        @Query("customerId") customerId: String,
    ): ResponseBody

    @GET("/tracking/calendar")
    suspend fun getDailyLogs(@Query("customerId") customerId: String): List<DailyLog>

    /**
     * generateOtp and verifyOtp share the OtpBody type, but only verifyOtp decodes a typed result.
     */
    @POST("/auth/otp/generate")
    suspend fun generateOtp(@Body body: OtpBody): ResponseBody

    @POST("/auth/otp/verify")
    suspend fun verifyOtp(@Body body: OtpBody): BlogPostsResult<OtpResponse>
}
