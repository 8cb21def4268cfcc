/*
 * Builds a LoginEmailViewModel on a CustomerRepository that reaches LocalBackend through
 * VennApiClient, then drives it through three steps: the init call, a null answer and an answer
 * carrying a real token. After those steps it checks the view model's state and both preference
 * stores. shopToken supplies that token by creating and logging in a customer through
 * MultipassLoginRepository against the same backend, so the view model receives a token the
 * backend accepts. The companion's start must run before the test, because it installs the
 * in-memory key store and starts the backend that every client here uses.
 */
package com.dorravex.android.ui.login

import android.app.Application
import android.content.Context
import android.os.Looper
import app.di.StorefrontClientProvider
import app.login.CustomerRepository
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.PreferenceStore
import app.product2.VennConfig
import com.dorravex.kaiia.R
import com.dorravex.model.api.login.EmailLoginData
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import kn.SuccessResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopify.login.MultipassLoginRepository
import storefront.StorefrontObject
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// Customer-account login: the backend's init call names the login page, and the page's
// answer (the customer-account tokens) is stored and signs the customer in; an unreadable answer
// fails the login.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginEmailViewModelTest {

    @Test
    fun loginPageAnswerSignsTheCustomerIn() {
        val context = RuntimeEnvironment.getApplication()
        val backend = VennApiClient(LocalBackend.retrofit(context))
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val customerPrefs = CustomerPrefs(context)
        // The repository and the view model share prefs and customerPrefs, so the assertions at
        // the end can read what the login stored.
        val viewModel = LoginEmailViewModel(CustomerRepository(backend, prefs, customerPrefs), prefs)

        // loadInitialState suspends, and runBlocking waits for the init call to finish before the
        // URI is read.
        runBlocking { viewModel.loadInitialState() }
        assertTrue(viewModel.uiState.value.initData!!.uri!!.endsWith("pages/customer-account-login"))

        // A null answer stands for the unreadable case, and the test expects it to leave
        // isLoginSuccess false rather than throw.
        viewModel.onResponse(null)
        assertEquals(false, viewModel.uiState.value.isLoginSuccess)

        // A shop customer and a token the backend issued stand for what the login page answers.
        val email = "account-${UUID.randomUUID()}@example.com"
        // shopToken blocks until the shop has answered, so the token exists before onResponse sees
        // it.
        val idToken = shopToken(context, backend, customerPrefs, email)
        viewModel.onResponse(EmailLoginData(accessToken = idToken, refreshToken = idToken, expiresIn = 3600, idToken = idToken))
        // The wait is bounded: at most 100 rounds, each idling the main looper and sleeping 50 ms
        // while isLoading is true, which is about five seconds. Once loading clears, the remaining
        // rounds do nothing.
        repeat(100) {
            if (viewModel.uiState.value.isLoading) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        assertEquals(true, viewModel.uiState.value.isLoginSuccess)
        // The stored customer's e-mail matching the generated one shows that the backend resolved
        // the token to the account created in shopToken.
        assertEquals(email, prefs.customer!!.email)
        assertEquals(idToken, customerPrefs.emailUserLoginData!!.idToken)
    }

    /**
     * Creates a shop customer with the given e-mail, logs in with the same password and returns
     * the accessToken from the customerAccessTokenCreate result. If the login answer is not a
     * SuccessResponse, or poll times out with null, the cast throws and the test fails.
     */
    private fun shopToken(context: Application, backend: VennApiClient, customerPrefs: CustomerPrefs, email: String): String {
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"storeUrl":"${context.getString(R.string.base_url)}","storefrontAccessToken":"local-storefront-token"}"""
        )
        // Only getInfoConfig and getTheme2 depend on the decoded config; the other members return
        // fixed values.
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        val shop = MultipassLoginRepository(StorefrontClientProvider(context, config), backend, customerPrefs)
        // Each callback puts its answer on this queue, so the test thread can block on poll while
        // the answer arrives on another thread.
        val answers = LinkedBlockingQueue<Any?>()
        shop.createAccount(email, "secret", "Eva", "Berg", null, null).enqueue { answers.put(it) }
        // The create-account answer is only awaited, not checked, which makes login start after
        // it; poll gives up with null after 10 seconds.
        answers.poll(10, TimeUnit.SECONDS)
        shop.login(email, "secret").enqueue { answers.put(it) }
        val data = (answers.poll(10, TimeUnit.SECONDS) as SuccessResponse).response.data as StorefrontObject
        val token = (data.get("customerAccessTokenCreate") as StorefrontObject).get("customerAccessToken") as StorefrontObject
        return token.get("accessToken") as String
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            InMemoryKeyStore.install()
            LocalBackend.start()
        }
    }
}
