package app.network2

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The backend client against the local stand-in: catalogue search and the customer lookup.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VennApiClientTest {
    private val client = VennApiClient(LocalBackend.retrofit(RuntimeEnvironment.getApplication()))

    @Test
    fun searchSelectsByTermAndSortsByPrice() = runBlocking {
        val products = client.fetchWithParams("summer", 20, 1, "PRICE_HIGH_TO_LOW", emptyMap())

        assertEquals(listOf("Linen Shirt", "Canvas Tote"), products.map { it.name })
    }

    @Test
    fun customerIsFoundByEmailAndAnUnknownEmailFails() = runBlocking {
        assertEquals("Ana", client.fetchWishlist("ana@example.com").firstName)
        assertThrows(Error::class.java) { runBlocking { client.fetchWishlist("nobody@example.com") } }
        Unit
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
