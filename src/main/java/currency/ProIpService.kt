/*
 * Retrofit API for the json IP lookup endpoint, offered as an RxJava Single and as a suspend call
 * returning the full Response.
 */
package currency

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface ProIpService {
    @GET(value = "json")
    fun observeIpInfo(@Query(value = "key") apiKey: String): Single<ProIpResponse>

    @GET(value = "json")
    suspend fun fetchIpInfo(@Query(value = "key") apiKey: String): Response<ProIpResponse>
}
