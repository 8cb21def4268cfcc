package orders.api

import android.app.Application
import android.content.Context
import app.network2.LocalBackend
import app.prefs.PreferenceStore
import app.product2.ShopifySharedPreferences
import com.dorravex.model.api.login.EmailLoginData
import com.dorravex.model.api.order.OrdersStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BackendServer

// The orders list and a cancel, through the orders source's API against the local stand-in
// (a fresh one on a free port: the cancel changes its store, so a server shared with another run
// may already hold the order cancelled).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersDataSourceTest {

    @Test
    fun ordersAreListedNewestFirstAndOnlyAnOpenOrderCancels() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val retrofit = LocalBackend.retrofit(context).newBuilder().baseUrl("http://localhost:${server.port}/").build()
        val source = OrdersDataSource(retrofit, store, SignedOut(store))

        val orders = source.api.fetchOrders("ana@example.com", null, null).orders!!
        assertEquals(listOf("1002", "1001"), orders.map { it.orderNumber })

        assertTrue(source.api.cancelOrder("o-1002").success)
        assertFalse(source.api.cancelOrder("o-1001").success)
        assertEquals(OrdersStatus.Cancelled, source.api.fetchOrders("ana@example.com", null, null).orders!!.first().status)
    }

    // No store account is signed in: the orders are listed by e-mail alone.
    private class SignedOut(val store: PreferenceStore) : ShopifySharedPreferences {
        override fun getPreferences() = store.getSharedPreferences()
        override fun getUsername(): String? = null
        override fun getCustomerId(): String? = null
        override fun hasAccessToken() = false
        override fun getEmailUserLoginData(): EmailLoginData? = null
        override fun saveEmailUserLoginData(emailUserLoginData: EmailLoginData?) {}
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer(port = 0).start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
