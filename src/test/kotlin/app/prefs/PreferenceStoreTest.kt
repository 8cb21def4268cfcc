/*
 * Fills a PreferenceStore over a private preferences file with one value of each kind, including
 * the notification flag and a loyalty summary. It then calls resetSessionData once and reads every
 * value back.
 */
package app.prefs

import android.app.Application
import android.content.Context
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.Customer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Sign-out and the store switch reset the session kept on the device: the customer, the basket,
// the loyalty summary and the chosen currency go, the customer's notification choice stays.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreTest {

    @Test
    fun resetSessionDataForgetsTheCustomerAndTheSessionButKeepsSettings() = runBlocking {
        // Robolectric gives each test a fresh application, so this file starts empty.
        val store = PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("venn", Context.MODE_PRIVATE))
        store.saveCustomer(Customer(email = "ana@example.com"))
        store.saveNewBasket(listOf(BasketItem(productId = "wool-coat", variationId = "wool-coat-v1", quantity = 1)))
        store.saveCurrencyCodeSelected("EUR")
        // Written before the reset, so the final check shows that this value outlives the reset.
        store.setNotificationsEnabled(false)
        store.saveLoyaltySummary(LoyaltySummaryResponse(customer = Customer(email = "ana@example.com"), currentPoints = 120))

        // The only action under test; every assertion below reads the state it leaves.
        store.resetSessionData()

        assertNull(store.getCustomer())
        // An emptied basket reads back as an empty list, not null.
        assertTrue(store.getNewBasket().isEmpty())
        assertNull(store.getCurrencyCodeSelected())
        assertNull(store.getLoyaltySummary())
        // Expects false because false was stored before the reset.
        assertFalse(store.getNotificationsEnabled())
    }
}
