/*
 * Calls VennApiClient against the local backend through LocalBackend's Retrofit, which uses the
 * app's base_url. It checks the decoded answers field by field. The info call is an Rx stream
 * whose JSON is decoded with the app's settings into InfoConfig, and the other calls are suspend
 * functions run under runBlocking. The expected values come from the backend's shared data, so
 * changing that data changes these assertions.
 */
package app.network2

import android.app.Application
import com.dorravex.model.api.login.MultipassLoginRequest
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.OnBoardNavigation
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.defaultJson
import com.dorravex.model.theme.VennStyles
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.decodeFromJsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The backend client against the local stand-in: the store config the splash loads, catalogue
// search, the customer lookup and a provider's sign-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VennApiClientTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own client and
     * Retrofit.
     */
    private val client = VennApiClient(LocalBackend.retrofit(RuntimeEnvironment.getApplication()))

    @Test
    fun storeConfigDecodesAsTheSplashReadsIt() {
        // blockingFirst waits for the first emission, so the test holds the decoded config before
        // asserting.
        val config = client.info().map { defaultJson.decodeFromJsonElement<InfoConfig>(it) }.blockingFirst()

        assertEquals("kaiia", config.storeKey)
        assertEquals(listOf("home", "discover", "basket", "account"), config.vennTabBarItems!!.map { it.tabBarType })
        assertEquals(listOf(OnBoardNavigation.NOTIFICATIONS, OnBoardNavigation.START, OnBoardNavigation.HOME), config.onBoardNavigation)
        assertEquals(VennStyles.Hypatia, config.screenConfigurations[ScreenConfigurations.ProductList])
        assertEquals("#C62828", config.theme.saleColor!!.color)
        assertEquals("MorningReminder", config.automaticPushNotifications!!.first().pushDeliveryCondition)
    }

    @Test
    fun searchSelectsByTermAndSortsByPrice() = runBlocking {
        val products = client.fetchWithParams("summer", 20, 1, "PRICE_HIGH_TO_LOW", emptyMap())

        // The list is compared in order, so both the term match and the high-to-low price sort
        // must hold.
        assertEquals(listOf("Linen Shirt", "Canvas Tote"), products.map { it.name })
    }

    @Test
    fun customerIsFoundByEmailAndAnUnknownEmailFails() = runBlocking {
        assertEquals("Ana", client.fetchWishlist("ana@example.com").firstName)
        // assertThrows takes a plain block, so the suspend call gets its own runBlocking inside
        // it. An unknown email must throw an Error or a subclass of it.
        assertThrows(Error::class.java) { runBlocking { client.fetchWishlist("nobody@example.com") } }
        // assertThrows returns the throwable, and JUnit needs test methods to return void, so Unit
        // ends the runBlocking body.
        Unit
    }

    @Test
    fun providerSignInGetsAMultipassTokenAndMakesTheCustomer() = runBlocking {
        // Signs in with a provider token for an email that the lookup below only finds after this
        // call.
        val response = client.loginMultipass(MultipassLoginRequest(token = "provider-id-token", email = "lee@example.com", firstName = "Lee"))!!

        assertEquals("lee@example.com", response.email)
        assertTrue(response.multipassToken!!.isNotEmpty())
        assertEquals("Lee", client.fetchWishlist("lee@example.com").firstName)
        // After the shop's sign-in the app loads the customer by the provider's token.
        assertEquals("lee@example.com", client.fetchAccount("provider-id-token").email)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
