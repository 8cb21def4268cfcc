/*
 * Retrofit GET to products-from-orders, sending email and filterTag as query parameters; the
 * result is nullable.
 */
package app.shopify

import com.dorravex.model.api.product.Product
import retrofit2.http.GET
import retrofit2.http.Query

interface ShopifyApi {
    @GET("/shopify/products-from-orders")
    suspend fun fetchDorneNia(
        @Query("email") email: String,
        @Query("filterTag") tag: String
    ): List<Product>?
}
