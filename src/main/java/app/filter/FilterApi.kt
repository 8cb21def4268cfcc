/*
 * Retrofit GET on /filters returning filter groups, narrowed by an optional category id or query.
 */
package app.filter

import com.dorravex.model.api.filter.FilterGroup
import retrofit2.http.GET
import retrofit2.http.Query

interface FilterApi {
    @GET("/filters")
    suspend fun fetchFilters(
        @Query("categoryId") categoryId: String?,
        @Query("query") query: String?,
    ): List<FilterGroup>
}
