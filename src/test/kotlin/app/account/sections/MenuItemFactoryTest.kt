/*
 * Builds a MenuItemFactory from an inline VennConfig wrapping an InfoConfig decoded from JSON,
 * plus a PreferenceStore. One test calls createItem for each link type and compares the section
 * objects by equality. The other reads factory.map().sections for a profile section twice, once
 * before and once after a customer is saved to the same PreferenceStore. The same factory gives a
 * different list the second time, so map() reads the stored customer on each call.
 */
package app.account.sections

import android.app.Application
import android.content.Context
import app.prefs.PreferenceStore
import app.product2.VennConfig
import com.dorravex.model.config.Customer
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import com.dorravex.model.theme.base.LinkConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The account hub turns each configured menu link into its row, with the details the row
// shows (order count, push opt-in, market currency); an unknown type keeps its whole link.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuItemFactoryTest {

    /**
     * Theme comes from the given InfoConfig, both style flags are fixed to true, and reset does
     * nothing.
     */
    private fun configOf(info: InfoConfig) = object : VennConfig {
        override fun getInfoConfig(): InfoConfig = info
        override fun getTheme2(): ThemeConfig = info.theme
        override fun isProductCellStyleNotPlp() = true
        override fun isProductListNotV1() = true
        override fun reset() {}
    }

    @Test
    fun configuredLinksBecomeTheirRows() {
        val context = RuntimeEnvironment.getApplication()
        // "{}" decodes to an InfoConfig that has only its default values.
        val info = defaultJson.decodeFromString(InfoConfig.serializer(), "{}")
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        // The currency must be saved before createItem runs, because the markets row reads it into
        // its detail.
        prefs.saveCurrencyCodeSelected("GBP")
        val factory = MenuItemFactory(configOf(info), prefs)
        val customer = Customer(orderCount = 3)

        // orderCount 3 on the customer gives the detail "3" on the orders row.
        assertEquals(OrdersSection(null, "Orders", "3"), factory.createItem(LinkConfig(type = "customerOrders", title = "Orders"), "", customer))
        // notificationSettings and pushSettings both give a PushSettingsSection. Its last value is
        // true when showDetails is set and null when it is not.
        assertEquals(PushSettingsSection("Push", null, true), factory.createItem(LinkConfig(type = "notificationSettings", title = "Push", showDetails = true), "", null))
        assertEquals(PushSettingsSection("Push", null, null), factory.createItem(LinkConfig(type = "pushSettings", title = "Push"), "", null))
        // The detail joins the second createItem argument and the selected currency: "Store" and
        // "GBP" give "Store / GBP".
        assertEquals(
            MarketsConfigSettingsSection("Markets", null, "Store / GBP"),
            factory.createItem(LinkConfig(type = "marketsConfigSettings", title = "Markets", showDetails = true), "Store", null),
        )
        val faq = LinkConfig(type = "webView", title = "FAQ", payload = "https://localhost/faq")
        assertEquals(LinkSection("FAQ", faq, null), factory.createItem(faq, "", null))
    }

    // A row with its own required tag, in a section for everyone, shows only to a customer with that tag.
    @Test
    fun aTaggedRowShowsOnlyToItsCustomers() {
        val context = RuntimeEnvironment.getApplication()
        // One section titled "More" holds two blogs links, and only the second one requires the
        // tag "vip".
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"profileLinks":[{"title":"More","links":[{"type":"blogs","title":"Blogs"},{"type":"blogs","title":"Club","requiredTag":"vip"}]}]}""",
        )
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val factory = MenuItemFactory(configOf(info), prefs)

        // No customer is stored yet, so only the untagged row is kept.
        assertEquals(listOf(BlogsSection("Blogs")), factory.map().sections["More"])
        // No new factory is made here: the next map() call sees this customer through the same
        // prefs.
        prefs.saveCustomer(Customer(tags = listOf("vip")))
        assertEquals(listOf(BlogsSection("Blogs"), BlogsSection("Club")), factory.map().sections["More"])
    }
}
