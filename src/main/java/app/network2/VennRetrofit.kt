package app.network2

import app.result.BlogPostsResult
import com.dorravex.model.api.Category
import com.dorravex.model.api.product.ProductPage
import com.dorravex.model.config.Customer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's Retrofit interface as VennApiClient holds it: every call of VennApiService, and the
 * calls that the splash, InfoConfigRepository and the category cache chain as streams (doOnNext,
 * retries, combineLatest over the category pages), and the calls the product and customer
 * repositories make under their own names.
 */
interface VennRetrofit : VennApiService {

    @GET("info")
    fun info(): Observable<JsonObject>

    @GET("shopify/category")
    fun category(@Query("handle") handle: String): Observable<Category>

    @GET("shopify/categories")
    fun categories(
        @Query("ids") ids: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Observable<List<Category>>

    /** A page of a collection's products, by the collection's handle and the cursor of the page. */
    @GET("shopify/products")
    suspend fun getProductPage(
        @Query("handle") handle: String,
        @Query("cursor") cursor: String,
    ): BlogPostsResult<ProductPage>

    /** The signed-in customer; a null token leaves the caller to the headers the client sends. */
    @GET("customer")
    fun customer(@Header("X-Shopify-Customer-Access-Token") token: String?): Single<Customer>

    /** The customer's subscriptions, under the name the subscription screen's loader calls. */
    @GET("subscriptions")
    suspend fun accountData(@Query("customerId") customerId: String): SubscriptionData

    /** Cancels a subscription, under the name the subscription screen's cancel calls. */
    @HTTP(method = "DELETE", path = "subscriptions/manage", hasBody = true)
    suspend fun cancelAccountSubscription(@Body request: SubscriptionManagementRequest): Response<SingleSubscriptionData>

    /** Signs in with the id token of the customer-account login. */
    @POST("/shopify/customer-account/login")
    suspend fun loginWithIdToken(@Header("X-Shopify-Customer-Account-Id-Token") idToken: String): BlogPostsResult<Customer>
}
