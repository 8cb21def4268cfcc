/*
 * Declares the Retrofit endpoints for listing a customer's orders page by page and for cancelling
 * one order.
 */
package orders.api

import com.dorravex.model.api.order.OrdersResponse
import com.dorravex.model.api.order.ReturnOrderResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface OrdersApi {

    /**
     * Forces revalidation so the list shows fresh orders. The cursor and token may be null, and
     * Retrofit leaves out null query and header values.
     */
    @Headers("Cache-Control: public, max-age=0, must-revalidate")
    @GET("vennOrders/v2/orders")
    suspend fun fetchOrders(
        @Query("email") email: String,
        @Query("cursor") cursor: String?,
        @Header("X-Shopify-Customer-Account-Access-Token") accessToken: String?
    ): OrdersResponse

    @POST("shopify/orders/cancel")
    suspend fun cancelOrder(
        @Query("orderId") orderId: String
    ): ReturnOrderResponse
}
