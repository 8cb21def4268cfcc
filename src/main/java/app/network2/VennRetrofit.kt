package app.network2

import com.dorravex.model.api.Category
import io.reactivex.rxjava3.core.Observable
import kotlinx.serialization.json.JsonObject
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's Retrofit interface as VennApiClient holds it: every call of VennApiService, and the
 * calls that the splash, InfoConfigRepository and the category cache chain as streams (doOnNext,
 * retries, combineLatest over the category pages).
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
}
