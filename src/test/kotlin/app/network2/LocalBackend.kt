package app.network2

import android.content.Context
import app.result2.ResultCallAdapterFactory
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.BackendServer
import java.net.BindException
import java.util.function.UnaryOperator
import kotlin.concurrent.thread

/**
 * The backend stand-in on this machine for the client tests, and a Retrofit pointed at it by the
 * base_url setting, with the app's result adapter, RxJava calls and JSON settings.
 */
object LocalBackend {
    @Volatile
    private var server: BackendServer? = null

    @Volatile
    private var waiting = false

    /**
     * Robolectric's sandboxes each load this object anew, and only the first one to start holds the
     * port: its server's config is swapped, as JSON text (a type that all sandboxes share), through
     * this system property (null reads it, a text sets it; both answer the config before).
     */
    private const val INFO_SWAP = "kaiia.backend.info"

    /** The one-time code the server holding the port last sent to a phone or e-mail, the same way. */
    private const val OTP_LOOKUP = "kaiia.backend.otp"

    private fun serve(): BackendServer = BackendServer().start().also { started ->
        System.getProperties()[OTP_LOOKUP] = java.util.function.Function<String, String?> { to -> synchronized(started.store) { started.store.otpFor(to) } }
        System.getProperties()[INFO_SWAP] = UnaryOperator<String?> { text ->
            synchronized(started.store) {
                started.store.info().toString().also { if (text != null) started.store.root["info"] = defaultJson.parseToJsonElement(text) }
            }
        }
    }

    fun start() {
        if (server != null || waiting) return
        server = try { serve() } catch (e: BindException) { null }
        if (server == null) {
            // Another test run on this machine serves the same store on the port: use it, and
            // take the port over as soon as that run lets it go.
            waiting = true
            thread(isDaemon = true) {
                while (server == null) {
                    Thread.sleep(100)
                    server = try { serve() } catch (e: BindException) { null }
                }
            }
        }
    }

    /** Serves the store's config with [changes] (a store set up otherwise than the shared data) while [block] runs. */
    fun <T> withInfo(vararg changes: Pair<String, JsonElement>, block: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        val swap = checkNotNull(System.getProperties()[INFO_SWAP] as UnaryOperator<String?>?) { "the backend stand-in on this machine is another run's" }
        val info = swap.apply(null)!!
        swap.apply(JsonObject(defaultJson.parseToJsonElement(info).jsonObject + changes).toString())
        try {
            return block()
        } finally {
            swap.apply(info)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun otpFor(to: String): String? = (System.getProperties()[OTP_LOOKUP] as java.util.function.Function<String, String?>?)?.apply(to)

    fun retrofit(context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
        .build()
}
