/*
 * Builds an OtpViewModel from the backend endpoint holder, the shop login repository, the auth
 * dependencies and a CustomerRepository, all over LocalBackend. It types one digit, then sends a
 * code first to an address the backend does not know and then to one it does, letting the main
 * looper run after each send. The contents of otpDigitsFlow show which path was taken. The
 * preference store is checked for the flag that the successful send must set.
 */
package com.dorravex.android.ui.login.otp

import android.app.Application
import android.content.Context
import app.di.StorefrontClientProvider
import app.login.CustomerRepository
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.PreferenceStore
import app.product2.VennConfig
import app.settings2.AuthDependencies
import app.settings2.VennEndpointHolder
import app.view.inject.Scheduler
import com.dorravex.kaiia.R
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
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
import shopify.login.MultipassLoginRepository
import shopify.login.ShopifyConfig
import shopify.login.ShopifyStorefrontHolder

// The passwordless login: asking for a code sends it to the customer's e-mail through the
// backend, marks the OTP login as used and empties the code fields; an unknown e-mail leaves
// the typed digits as they were.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpViewModelTest {

    @Test
    fun sendingACodeToAKnownCustomerClearsTheCodeFields() {
        val context = RuntimeEnvironment.getApplication()
        val backend = VennApiClient(LocalBackend.retrofit(context))
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"storeUrl":"${context.getString(R.string.base_url)}","storefrontAccessToken":"local-storefront-token"}"""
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
        val viewModel = OtpViewModel(
            VennEndpointHolder(backend), prefs, MultipassLoginRepository(storefront, backend, customerPrefs),
            AuthDependencies(customerPrefs, ShopifyStorefrontHolder(storefront), ShopifyConfig(customerPrefs, storefront), backend, Scheduler(), context),
            customerPrefs, CustomerRepository(backend, prefs, customerPrefs),
        )
        // settle has no early exit: it always idles the main looper 40 times with 50 ms sleeps,
        // about two seconds, so work posted back to the main thread after a network reply gets to
        // run.
        fun settle() = repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // Index 0 receives "4"; the assertions show the flow holds one string per position, six in
        // all.
        viewModel.updateOtpDigit(0, "4")
        viewModel.sendOtp("nobody@example.com")
        settle()
        // The failed send must keep the typed digit at index 0 and leave the other five positions
        // empty.
        assertEquals(listOf("4", "", "", "", "", ""), viewModel.otpDigitsFlow.value)

        viewModel.sendOtp("ana@example.com")
        settle()
        // The expectation is built from OTP_LENGTH, so it follows that constant rather than a
        // literal six.
        assertEquals(List(OtpViewModel.OTP_LENGTH) { "" }, viewModel.otpDigitsFlow.value)
        // The flag is read straight from the underlying preferences with a default of false, so an
        // unset key fails the check.
        assertTrue(prefs.preferences.getBoolean("isUseOtpLogin", false))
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
