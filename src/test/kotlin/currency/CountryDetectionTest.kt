package currency

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import java.net.BindException

// The country is looked up by IP from the service that the ip_lookup_base_url setting
// names (the local backend stand-in on this machine).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryDetectionTest {

    @Test
    fun countryComesFromTheIpLookupService() = runBlocking {
        val response = CurrencyConverter(RuntimeEnvironment.getApplication()).getCountryFromIP(null)

        assertTrue(response.isSuccessful)
        assertEquals("GB", response.body()!!.countryCode)
        assertEquals("127.0.0.1", response.body()!!.query)
    }

    companion object {
        private var server: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Another test run on this machine may already serve the same store on the port.
            server = try { BackendServer().start() } catch (e: BindException) { null }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server?.stop()
        }
    }
}
