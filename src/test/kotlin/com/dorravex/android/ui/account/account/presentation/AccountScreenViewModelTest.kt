/*
 * Tests for the account screen view model, built from a shared dependency graph. Each test gets
 * the graph from ComponentSupplierLambda, wraps an InfoConfig in a minimal VennConfig with
 * configOf, and hands both, plus the graph's preference store, to accountViewModel, which takes
 * the other collaborators from the graph. The first test calls loadAccount and drains the main
 * looper before reading state. The second awaits collectAccountFlow inside runBlocking. The
 * companion registers a key-store provider before LocalBackend starts and removes it once the
 * class is done.
 */
package com.dorravex.android.ui.account.account.presentation

import android.app.Application
import app.account.sections.Account
import app.account.sections.MenuItemFactory
import app.account.sections.OrdersSection
import app.di.AppComponent
import app.lambdas.ComponentSupplierLambda
import app.login.CustomerRepository
import app.network2.LocalBackend
import app.orders.OrdersListTest
import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore
import app.product2.LocaleSharedPreferences
import app.product2.VennConfig
import app.settings2.LoyaltyUrlBuilder
import com.dorravex.model.config.Customer
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.security.Provider
import java.security.Security
import kotlinx.coroutines.runBlocking

// The account hub's view model, built as the view-model table builds it, turns the
// configured profile links into the screen's sections for the signed-in customer (a tagged
// section only for a customer with that tag) and offers logout.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreenViewModelTest {

    @Test
    fun profileLinksBecomeTheAccountSections() {
        // Every provider read in this test, including those inside accountViewModel, comes from
        // this one graph.
        val graph = ComponentSupplierLambda(RuntimeEnvironment.getApplication(), 26).get() as AppComponent
        // The second group carries requiredTag "vip". The customer saved below is built without a
        // tag, and the expected sections hold only "Me".
        val info = defaultJson.decodeFromString(InfoConfig.serializer(), """{"profileLinks": [
            {"title": "Me", "links": [{"type": "account", "title": "Hi"}, {"type": "customerOrders", "title": "Orders"}]},
            {"title": "VIP", "requiredTag": "vip", "links": [{"type": "account", "title": "Club"}]}]}""")
        val config = configOf(info)
        val prefs = graph.getSessionProvider.get() as PreferenceStore
        // orderCount 2 reappears in the expected OrdersSection as the text "2".
        prefs.saveCustomer(Customer(firstName = "Ana", orderCount = 2))
        val viewModel = accountViewModel(graph, config, prefs)

        var loaded = false
        // The callback only sets a flag, so asserting the flag later shows that loadAccount
        // reported completion.
        viewModel.loadAccount { loaded = true }
        // Robolectric queues main-looper work until the looper is idled. Without this, state could
        // still hold its initial value.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.state.value
        assertTrue(loaded)
        assertEquals("Ana", state.name)
        // The "account" link maps to Account with a null second value. The "customerOrders" link
        // maps to OrdersSection, which carries the saved order count as a string.
        assertEquals(mapOf("Me" to listOf(Account("Hi", null), OrdersSection(null, "Orders", "2"))), state.sections)
        assertTrue(state.showLogout)
    }

    // Email one-time-code sessions: on resume the account screen loads the signed-in customer
    // from the backend (the repository stores it) through the view model's account flow.
    @Test
    fun theAccountFlowLoadsTheSignedInCustomer() {
        val graph = ComponentSupplierLambda(RuntimeEnvironment.getApplication(), 26).get() as AppComponent
        val config = configOf(defaultJson.decodeFromString(InfoConfig.serializer(), "{}"))
        val prefs = graph.getSessionProvider.get() as PreferenceStore
        (graph.getCreateCache.get() as CustomerPrefs).preferences.edit()
            .putString("customerId", "gid://shopify/Customer/1").commit()
        // The customer id written just above gives the account flow a signed-in customer to fetch.
        val viewModel = accountViewModel(graph, config, prefs)

        // collectAccountFlow suspends, so runBlocking holds the test until it returns and the
        // asserts see its result.
        runBlocking { viewModel.collectAccountFlow() }

        assertEquals("Ana", viewModel.customer!!.firstName)
        // Equality with prefs.customer shows the fetched customer was also stored in the
        // preference store.
        assertEquals(viewModel.customer, prefs.customer)
    }

    /**
     * Only the info config and its theme come from the argument. Both flags answer true and reset
     * does nothing.
     */
    private fun configOf(info: InfoConfig) = object : VennConfig {
        override fun getInfoConfig(): InfoConfig = info
        override fun getTheme2(): ThemeConfig = info.theme
        override fun isProductCellStyleNotPlp() = true
        override fun isProductListNotV1() = true
        override fun reset() {}
    }

    /**
     * The same config and prefs reach both MenuItemFactory and the view model. CustomerPrefs is
     * read from getCreateCache twice, once for LoyaltyUrlBuilder and once directly.
     */
    private fun accountViewModel(graph: AppComponent, config: VennConfig, prefs: PreferenceStore) =
        AccountScreenViewModel(MenuItemFactory(config, prefs), config, graph.getCreateNotifier(),
            LoyaltyUrlBuilder(graph.getCreateScheduler(), graph.getCreateCache.get() as CustomerPrefs),
            AppComponent.createUserDataResetter(graph), prefs, graph.localePreferencesProvider.get() as LocaleSharedPreferences,
            graph.getCreateVennApiClient(), graph.getCreateCache.get() as CustomerPrefs,
            graph.customerRepositoryProvider.get() as CustomerRepository)

    companion object {
        // The customer's preferences are encrypted with a key from the device's key store: the
        // in-memory one of the orders test stands for it.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The provider is added only if none with this name is registered yet in the JVM.
            if (Security.getProvider("AndroidKeyStore") == null) {
                Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                    init {
                        // A JCA provider maps service names to class names, and the security
                        // framework instantiates those classes by name when a KeyStore or AES
                        // KeyGenerator of this provider is requested.
                        put("KeyStore.AndroidKeyStore", OrdersListTest.TestKeyStore::class.java.name)
                        put("KeyGenerator.AES", OrdersListTest.TestKeyGenerator::class.java.name)
                    }
                })
            }
            // The backend starts once per class, after the provider is in place.
            LocalBackend.start()
        }

        @AfterClass
        @JvmStatic
        fun removeKeyStore() {
            // Removal is by name, so it drops whichever provider is registered as
            // "AndroidKeyStore".
            Security.removeProvider("AndroidKeyStore")
        }
    }
}
