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
import kotlin.concurrent.thread

/**
 * The backend stand-in on this machine for the client tests, and a Retrofit pointed at it by the
 * base_url setting, with the app's result adapter, RxJava calls and JSON settings.
 */
object LocalBackend {
    @Volatile
    var server: BackendServer? = null

    @Volatile
    private var waiting = false

    fun start() {
        if (server != null || waiting) return
        server = try { BackendServer().start() } catch (e: BindException) { null }
        if (server == null) {
            // Another test run on this machine serves the same store on the port: use it, and
            // take the port over as soon as that run lets it go.
            waiting = true
            thread(isDaemon = true) {
                while (server == null) {
                    Thread.sleep(100)
                    server = try { BackendServer().start() } catch (e: BindException) { null }
                }
            }
        }
    }

    fun retrofit(context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
        .build()
}
