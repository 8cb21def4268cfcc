/*
 * Tests restock alerts in two ways. One goes through the UI, where the router opens the sheet and
 * a tapped size is signed up for. The other calls RestockRepository directly, built by hand from
 * its collaborators. Both write a push token into preferences before expecting records, and both
 * read the records back with getRestockNotifications. The backend is started before the class's
 * tests and the key store removed after them.
 */
package app.restock2

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsPlugins
import app.category2.ShoppingLaunch
import app.analytics8.FirebaseAnalyticsTracker
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.filter.FilterApi
import app.filter.FilterRepository
import app.filter.FilterTypeMapper
import app.filter.paging.ProductPager
import app.filter.paging.ProductPagesRepository
import app.filter.paging.ProductRepository
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.PreferenceStore
import app.product2.DispatcherProvider
import app.restock.RestockFragment
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.model.api.RestockNotificationRecord
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

// Signing up for a variation's back-in-stock alert goes to the backend stand-in and keeps
// the alert's record on the device; leaving all of a product's alerts drops its records. Without a
// push token no request is made.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class RestockAlertTest {

    // From the program's start: the router's restock call (a sold-out product's notify button) opens
    // the sheet over the main screen with the product's variations; a tapped one is signed up for and
    // the sheet closes with its toast.
    @Test
    fun theSheetSignsUpForTheTappedVariation() {
        val main = ShoppingLaunch.openMain()
        // A store over the app's default preferences file name (package name plus _preferences),
        // so the token written next lands where the app reads it.
        val prefs = PreferenceStore(main.getSharedPreferences(main.packageName + "_preferences", Context.MODE_PRIVATE))
        // commit rather than apply, so the write has finished before the sheet is opened.
        prefs.sharedPreferences.edit().putString("fcmToken", "token-1").commit()
        main.router.showRestockNotification("wool-coat")
        val sheet = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("restock") as? RestockFragment }
        val root = AppLaunch.waitFor { sheet.dialog?.window?.decorView }
        // Waits until both the product name and the size label L are composed before tapping.
        AppLaunch.waitFor { ComposeTexts.texts(root).takeIf { "Wool Coat" in it && "L" in it } }

        ComposeTexts.click(root, "L")

        // The sheet's removal marks the end of the sign-up; Unit gives waitFor a non-null result
        // once the fragment is gone.
        AppLaunch.waitFor { Unit.takeIf { main.supportFragmentManager.findFragmentByTag("restock") == null } }
        // Only the tapped variation, v2, is recorded.
        assertEquals(listOf(RestockNotificationRecord("wool-coat", "wool-coat-v2")), prefs.getRestockNotifications())
        assertEquals("We will let you know when it is back", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun alertsAreKeptPerVariationAndLeftTogether() = runBlocking {
        // Wires the repository's collaborators by hand: an empty cached config, clients on the
        // local backend, and an analytics tracker whose product repository needs the whole paging
        // chain. The two marker stubs do nothing on reset.
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject { })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val pages = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            object : SettingsEntryMarker { override fun reset() {} }, object : SettingsItemMarker { override fun reset() {} },
        )
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, ProductRepository(pages, client), AnalyticsPlugins(arrayListOf()), config,
        )
        val repository = RestockRepository(retrofit.create(RestockService::class.java), prefs, tracker)

        // No token is stored yet, so this call completes without recording anything.
        repository.updateNotification("wool-coat", "wool-coat-v1", true).collect()
        assertEquals(emptyList<RestockNotificationRecord>(), prefs.getRestockNotifications())

        prefs.sharedPreferences.edit().putString("fcmToken", "token-1").commit()
        repository.updateNotification("wool-coat", "wool-coat-v1", true).collect()
        repository.updateNotification("wool-coat", "wool-coat-v2", true).collect()
        repository.updateNotification("silk-scarf", "silk-scarf-v1", true).collect()
        // Switching off v2 removes only that record; v1 of the same product and the scarf stay, in
        // the order they were added.
        repository.updateNotification("wool-coat", "wool-coat-v2", false).collect()
        assertEquals(
            listOf(RestockNotificationRecord("wool-coat", "wool-coat-v1"), RestockNotificationRecord("silk-scarf", "silk-scarf-v1")),
            prefs.getRestockNotifications(),
        )

        // Drops every remaining record of the product, here only v1, and leaves the scarf.
        repository.removeAllNotifications("wool-coat").collect()
        assertEquals(listOf(RestockNotificationRecord("silk-scarf", "silk-scarf-v1")), prefs.getRestockNotifications())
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
