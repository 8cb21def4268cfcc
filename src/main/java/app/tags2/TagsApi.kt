/*
 * Retrofit endpoint that POSTs a string map to customer/unique-tags and returns a Customer.
 */
package app.tags2

import com.dorravex.model.config.Customer
import retrofit2.http.Body
import retrofit2.http.POST

interface TagsApi {
    @POST("customer/unique-tags")
    suspend fun fetchUniqueTags(
        @Body request: Map<String, @JvmSuppressWildcards String>
    ): Customer
}
