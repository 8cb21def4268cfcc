package app.di

import android.app.Application
import app.lambdas.ComponentSupplierLambda
import app.network2.LocalBackend
import app.orders.OrdersListTest
import app.product2.VennConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.Provider
import java.security.Security

// The cold start's config load through the application graph that BaseApplication builds:
// the splash screen's start-up services fetch GET info from the local stand-in with the graph's
// backend client (its Retrofit over the OkHttpClient with the app's headers), cache it and apply
// it, and the graph's one config holder serves the store's tabs.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppComponentTest {

    @Test
    fun theGraphLoadsTheStoreConfigFromTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        val graph = ComponentSupplierLambda(app, 26).get() as AppComponent

        // the splash screen's start-up: fetch the config (cached as it arrives) and apply it
        graph.createStartupServices().infoConfigRepository.run {
            fetchInfoConfig().doOnNext { applyToApplication(it) }.blockingFirst()
        }
        val config = graph.configProvider.get() as InfoConfigRepository2

        assertSame(config, graph.vennConfigProvider.get() as VennConfig)
        assertTrue(config.infoConfigCache.isCached())
        assertEquals(listOf("home", "discover", "basket", "account"),
            config.getInfoConfig().vennTabBarItems!!.map { it.tabBarType })
    }

    companion object {
        // The customer's preferences (the backend client's headers read them) are encrypted with
        // a key from the device's key store: the in-memory one of the orders test stands for it.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (Security.getProvider("AndroidKeyStore") == null) {
                Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                    init {
                        put("KeyStore.AndroidKeyStore", OrdersListTest.TestKeyStore::class.java.name)
                        put("KeyGenerator.AES", OrdersListTest.TestKeyGenerator::class.java.name)
                    }
                })
            }
            LocalBackend.start()
        }

        @AfterClass
        @JvmStatic
        fun removeKeyStore() {
            Security.removeProvider("AndroidKeyStore")
        }
    }
}
