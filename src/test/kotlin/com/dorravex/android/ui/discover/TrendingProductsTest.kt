/*
 * End-to-end tests of the discover tab's product rows. discoverTab starts the app and goes from
 * splash to main. It then rewrites the cached info config JSON with discover-more settings, resets
 * the config repository, builds MainActivity and selects the second bottom-navigation item. Each
 * test clicks a row by its visible text, takes the intent Robolectric recorded, builds the list
 * activity from it, and waits until its adapter has products.
 */
package com.dorravex.android.ui.discover

import android.app.Application
import app.basket4.BasketLaunch
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: with a shop screen and its discover-more section configured, the
// discover tab's "Trending now" row opens the recommendation list, which shows the store's most bought
// products (the recommendation stand-in's toplist, loaded by id from the backend).
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class TrendingProductsTest {

    // The discover tab of a store with a shop screen and its discover-more section (and [extra]) configured.
    private fun discoverTab(extra: Map<String, JsonArray> = emptyMap()): MainActivity {
        // startApp and splashToMain supply the application and the intent MainActivity is built
        // from.
        val app = AppLaunch.startApp()
        val start = AppLaunch.splashToMain(app)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        // The saved config is read back as a JSON object so keys can be added or replaced.
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        // In Kotlin map addition, later maps win on duplicate keys. So the three fixed keys
        // override both the file and extra. screenConfigurations loses startScreen and gains shop
        // = "hypatia".
        config.infoConfigFileCache.save(JsonObject(info + extra + mapOf(
            "onBoardNavigation" to JsonNull,
            "discoverMoreSection" to JsonPrimitive(true),
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen" +
                ("shop" to JsonPrimitive("hypatia"))),
        )))
        // Reset comes after the save and before MainActivity is built.
        config.reset()
        val main = AppLaunch.build(MainActivity::class.java, app, start).setup().get().also { AppLaunch.idle() }
        // Setting selectedItemId on the bottom navigation switches tabs as a tap would.
        main.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = R.id.navigation_two
        return main
    }

    @Test
    fun theTrendingListShowsTheMostBoughtProducts() {
        val main = discoverTab()
        BasketLaunch.waitForText(main, "Trending now")
        // The message is the full on-screen text list, so a failure shows what was drawn instead.
        assertTrue(ComposeTexts.texts(main).toString(), "Trending now" in ComposeTexts.texts(main))
        ComposeTexts.click(main, "Trending now")
        // Robolectric records the started activity instead of launching it, so the test builds the
        // list activity from this intent itself.
        val intent = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }

        val trending = AppLaunch.build(NostoProductsActivity::class.java, main.application as MainApplication, intent).setup().get()
        val found = AppLaunch.waitFor { trending.productAdapter.products.takeIf { it.isNotEmpty() } }
        assertEquals("Trending now", trending.binding.titleTextView.text.toString())
        // Compared as a set, so the order of the list is not checked.
        assertEquals(setOf("Canvas Tote", "Denim Jeans", "Silk Scarf", "Linen Shirt", "Wool Coat"), found.map { it.name }.toSet())
    }

    @Test
    fun aTabsNostoTagFiltersTheTrendingAndRecommendedLists() {
        // The same tag is repeated three times. Both rows are then expected to narrow to the same
        // two products.
        val main = discoverTab(mapOf("discoverMoreNostoTags" to JsonArray(List(3) { JsonPrimitive("summer") })))
        for (row in listOf("Trending now", "Recommended for you")) {
            BasketLaunch.waitForText(main, row)
            ComposeTexts.click(main, row)
            val intent = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }
            val list = AppLaunch.build(NostoProductsActivity::class.java, main.application as MainApplication, intent).setup().get()
            val found = AppLaunch.waitFor { list.productAdapter.products.takeIf { it.isNotEmpty() } }
            // The row name is the assertion message, so a failure names the row.
            assertEquals(row, setOf("Canvas Tote", "Linen Shirt"), found.map { it.name }.toSet())
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
