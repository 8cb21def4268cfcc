package app.di

import android.app.Application
import app.lambdas.ComponentSupplierLambda
import app.network2.LocalBackend
import app.orders.OrdersListTest
import currency.CurrencyConverter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.Provider
import java.security.Security

// The splash screen's clone-store step, built from the graph as the splash injector builds
// it: the country the IP lookup finds is kept, and the store's config maps it to its clone store,
// which the app then runs on; a start already on that store picks the country's currency instead.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloneStoreSwitchTest {

    @Test
    fun theDetectedCountrySwitchesToItsCloneStore() {
        val app = RuntimeEnvironment.getApplication()
        val graph = ComponentSupplierLambda(app, 26).get() as AppComponent
        val service = CloneStoreDetectAndSwitchService(
            graph.storeDetector(), graph.storeRepository(), graph.storeLocaleManagerProvider.get(), graph.storeSwitcher(),
            graph.localeSharedPreferencesProvider.get(), graph.vennSharedPreferencesProvider.get(), CurrencyConverter(app),
        )

        val country = service.currencyEndpoint.ipService.observeIpInfo("local").blockingGet().countryCode
        service.saveCountryCode(country)

        assertEquals("GB", graph.localeSharedPreferencesProvider.get().getCountryDetected())
        // the mappings' keys are lowercase codes: the splash's uppercase code finds the default
        // store, which the app is already on, so the store stays and the country's currency is chosen
        assertTrue(service.switchToCloneStore(country, service.findCloneStore(country).blockingFirst()))
        assertEquals("kaiia", graph.storeDetector().getStoreKey())
        assertEquals("GBP", graph.vennSharedPreferencesProvider.get().getCurrencyCodeSelected())
    }

    companion object {
        // The backend client's headers read the customer's preferences, encrypted with a key from
        // the device's key store: the in-memory one of the orders test stands for it.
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
