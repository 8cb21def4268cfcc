package app.network2

import android.content.Context
import app.result2.ResultCallAdapterFactory
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.BackendServer
import java.net.BindException

/**
 * The backend stand-in on this machine for the client tests, and a Retrofit pointed at it by the
 * base_url setting, with the app's result adapter, RxJava calls and JSON settings.
 */
object LocalBackend {
    private var server: BackendServer? = null

    fun start() {
        // Another test run on this machine may already serve the same store on the port.
        if (server == null) server = try { BackendServer().start() } catch (e: BindException) { null }
    }

    fun retrofit(context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
        .build()
}
