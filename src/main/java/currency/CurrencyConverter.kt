package currency

import android.content.Context
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Looks up the shopper's country from their IP address with the IP geolocation service, whose
 * base URL and key are the ip_lookup_base_url and ip_lookup_key settings (as a suspending call, or
 * as the splash screen's RxJava stream).
 */
class CurrencyConverter(private val context: Context) {

    val ipService: ProIpService by lazy {
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.ip_lookup_base_url))
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ProIpService::class.java)
    }

    /** A null key sends the ip_lookup_key setting. */
    suspend fun getCountryFromIP(apiKey: String?): Response<ProIpResponse> =
        ipService.fetchIpInfo(apiKey ?: context.getString(R.string.ip_lookup_key))
}
