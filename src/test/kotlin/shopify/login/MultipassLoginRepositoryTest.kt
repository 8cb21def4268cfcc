/*
 * Builds MultipassLoginRepository over a storefront client made from a fixed config that points at
 * the local backend. It runs one account through it in order: create, sign in, a refused sign-in,
 * then password-reset requests for a known and an unknown address. Every call is enqueued with a
 * callback that puts its LoginSource in a queue. answer() takes the next result on the test
 * thread, so each step waits for the one before it. The later steps rely on the account made by
 * the first.
 */
package shopify.login

import android.app.Application
import app.di.StorefrontClientProvider
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.product2.VennConfig
import com.dorravex.kaiia.R
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import kn.FailureResponse
import kn.LoginSource
import kn.SuccessResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storefront.StorefrontObject
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// Storefront side: creating an account, signing in and asking for the
// password-reset e-mail go as storefront GraphQL mutations through the shop's client to the local
// stand-in, and each answer comes back to the caller's callback.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultipassLoginRepositoryTest {

    @Test
    fun newAccountSignsInWithItsPasswordAndOnlyAKnownEmailGetsAPasswordReset() {
        val context = RuntimeEnvironment.getApplication()
        val backend = VennApiClient(LocalBackend.retrofit(context))
        // The shop is the local stand-in, named by the base URL setting (a full base URL, not a domain).
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"storeUrl":"${context.getString(R.string.base_url)}","storefrontAccessToken":"local-storefront-token"}"""
        )
        // Only getInfoConfig and getTheme2 carry real data, and the theme comes from the decoded
        // info. The two flags are fixed at true, and reset does nothing.
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        val repository = MultipassLoginRepository(StorefrontClientProvider(context, config), backend, CustomerPrefs(context))
        // Carries each callback's result to the test thread, which blocks on it in answer().
        val results = LinkedBlockingQueue<LoginSource>()
        fun answer(): StorefrontObject {
            // poll returns null after 10 seconds without a result, and the cast below then throws,
            // which fails the test.
            val result = results.poll(10, TimeUnit.SECONDS)
            if (result is FailureResponse) throw AssertionError("the call failed", result.error)
            return (result as SuccessResponse).response.data as StorefrontObject
        }
        // A fresh random address on each run keeps customerCreate from meeting an account made
        // earlier.
        val email = "new-${UUID.randomUUID()}@example.com"

        // The password holds a double quote, and the sign-in below sends the same string, so it
        // has to survive both mutations.
        repository.createAccount(email, "pa\"ss", "Eva", "Berg", null, null).enqueue { results.put(it) }
        val created = answer().get("customerCreate") as StorefrontObject
        assertEquals(email, (created.get("customer") as StorefrontObject).get("email"))
        assertEquals(emptyList<Any>(), created.get("customerUserErrors"))

        // The new account signs in with its password; a wrong password gets a user error and no token.
        repository.login(email, "pa\"ss").enqueue { results.put(it) }
        val token = (answer().get("customerAccessTokenCreate") as StorefrontObject).get("customerAccessToken") as StorefrontObject
        assertTrue((token.get("accessToken") as String).isNotEmpty())
        repository.login(email, "wrong").enqueue { results.put(it) }
        val refused = answer().get("customerAccessTokenCreate") as StorefrontObject
        assertEquals(null, refused.get("customerAccessToken"))
        assertEquals(1, (refused.get("customerUserErrors") as List<*>).size)

        repository.forgotPassword(email).enqueue { results.put(it) }
        // An empty customerUserErrors list is the answer for the address just created.
        assertEquals(emptyList<Any>(), (answer().get("customerRecover") as StorefrontObject).get("customerUserErrors"))

        repository.forgotPassword("nobody@example.com").enqueue { results.put(it) }
        val errors = (answer().get("customerRecover") as StorefrontObject).get("customerUserErrors") as List<*>
        // single() also fails unless there is exactly one error for the unknown address.
        assertTrue((errors.single() as StorefrontObject).get("message").toString().isNotEmpty())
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
