/*
 * Wires a LoginViewModel for the one-form login style from real repositories over LocalBackend and
 * the shop storefront. It fills the sign-up form field by field and submits it twice. The first
 * submit has a malformed e-mail, and the test expects validation to mark that field invalid
 * without starting loading. The second, with a fresh e-mail, must start loading. Success is then
 * shown from the shop side by logging in with the same password through the same
 * MultipassLoginRepository that was handed to the view model.
 */
package com.dorravex.android.ui.login

import analytics.ProductFeed
import android.app.Application
import android.content.Context
import app.analytics.LoginPlugins
import app.di.StorefrontClientProvider
import app.login.CustomerRepository
import app.login.SavedNameSync
import app.login.SignupField
import app.loyalty.LoginSession
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.PreferenceStore
import app.product2.DispatcherProvider
import app.product2.VennConfig
import app.settings2.AuthDependencies
import app.view.inject.Scheduler
import com.dorravex.kaiia.R
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import com.dorravex.model.theme.VennStyles
import kn.SuccessResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopify.login.MultipassLoginRepository
import shopify.login.ShopifyConfig
import shopify.login.ShopifyStorefrontHolder
import storefront.StorefrontObject
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// The sign-up form of the one-form (Euler) login style creates the customer in
// the shop, whose password then signs in; a malformed e-mail stops the form before any call.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    @Test
    fun signUpCreatesTheShopCustomerAndABadEmailSendsNothing() {
        val context = RuntimeEnvironment.getApplication()
        val backend = VennApiClient(LocalBackend.retrofit(context))
        // The loginScreen value euler under screenConfigurations selects the one-form style whose
        // field list the first assertion checks.
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"storeUrl":"${context.getString(R.string.base_url)}","storefrontAccessToken":"local-storefront-token",
               "screenConfigurations":{"loginScreen":"euler"}}"""
        )
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val customerPrefs = CustomerPrefs(context)
        val storefront = StorefrontClientProvider(context, config)
        val shop = MultipassLoginRepository(storefront, backend, customerPrefs)
        // The sign-up path tracks nothing: analytics that answer no call stand in for the tracker.
        val noAnalytics = Proxy.newProxyInstance(ProductFeed::class.java.classLoader, arrayOf(ProductFeed::class.java)) { _, _, _ -> null } as ProductFeed
        // The view model receives the same prefs, customerPrefs and shop instances the test uses
        // afterwards to check the result.
        val viewModel = LoginViewModel(
            CustomerRepository(backend, prefs, customerPrefs), LoginSession(backend, prefs, config),
            AuthDependencies(customerPrefs, ShopifyStorefrontHolder(storefront), ShopifyConfig(customerPrefs, storefront), backend, Scheduler(), context),
            prefs, DispatcherProvider(), LoginPlugins(arrayListOf()), noAnalytics, config, customerPrefs, shop, SavedNameSync(prefs),
        )
        // The one-form style asks for names, e-mail and password in either mode.
        assertEquals(
            listOf(SignupField.FIRSTNAME, SignupField.LASTNAME, SignupField.EMAIL, SignupField.PASSWORD),
            viewModel.loginRegisterState.value.userInputInfo.map { it.type },
        )

        // Each field goes through updateField, the same entry point the form uses; the password
        // set here is reused for the shop login below.
        viewModel.updateField(SignupField.FIRSTNAME, "Eva")
        viewModel.updateField(SignupField.LASTNAME, "Berg")
        viewModel.updateField(SignupField.EMAIL, "not-an-email")
        viewModel.updateField(SignupField.PASSWORD, "secret")
        // The state is read straight after submitSignup with no waiting, so the refusal is
        // expected to be set synchronously.
        viewModel.submitSignup(VennStyles.Euler)
        val refused = viewModel.loginRegisterState.value
        assertFalse(refused.isSignUpLoading)
        assertFalse(refused.userInputInfo.first { it.type == SignupField.EMAIL }.isValid)

        // A random e-mail ensures no earlier customer in the backend already holds this address.
        val email = "signup-${UUID.randomUUID()}@example.com"
        viewModel.updateField(SignupField.EMAIL, email)
        viewModel.submitSignup(VennStyles.Euler)
        // isSignUpLoading being true shows the valid form passed validation and started the
        // sign-up call.
        assertTrue(viewModel.loginRegisterState.value.isSignUpLoading)

        // The new customer's password signs in at the shop once the sign-up call has landed.
        val answers = LinkedBlockingQueue<Any?>()
        // token stays null until the shop answers with a customerAccessToken. The safe casts turn
        // a failed login or a timed-out poll into null instead of an exception.
        var token: Any? = null
        // Up to 50 login attempts are made, each waiting up to 10 seconds for an answer and
        // sleeping 100 ms after a miss, to give the sign-up call time to land. After the first
        // token, the remaining rounds are skipped.
        repeat(50) {
            if (token == null) {
                shop.login(email, "secret").enqueue { answers.put(it) }
                val answer = answers.poll(10, TimeUnit.SECONDS) as? SuccessResponse
                val data = answer?.response?.data as? StorefrontObject
                token = (data?.get("customerAccessTokenCreate") as? StorefrontObject)?.get("customerAccessToken")
                if (token == null) Thread.sleep(100)
            }
        }
        // If every attempt ended without a token, this cast fails the test.
        assertTrue((token as StorefrontObject).get("accessToken").toString().isNotEmpty())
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
