package app.tags2

import com.dorravex.model.config.Customer
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

interface TagsApi {
    /**
     * Suspends until the call completes; every request entry is a string-to-string pair.
     */
    @o_2("customer/unique-tags")
    suspend fun fetchUniqueTags(
        @a_2 request: Map<String, @JvmSuppressWildcards String>
    ): Customer
}
