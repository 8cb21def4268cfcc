/*
 * Builds the real object graph behind SubscriptionManagementViewModel over the local backend: a
 * config cache, a Retrofit client, product paging, pricing, analytics and a wishlist, plus a
 * stored customer id. It then polls the main looper until the subscription state turns Ready.
 * Finally it checks the listed subscriptions and the reminder work queued in the test WorkManager.
 * The companion's @BeforeClass step runs once, before the test builds anything.
 */
package com.dorravex.android.ui.product

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.currency.ProductPricing
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.filter.FilterApi
import app.filter.FilterRepository
import app.filter.FilterTypeMapper
import app.filter.paging.ProductPager
import app.filter.paging.ProductPagesRepository
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.outfit.Ready
import app.plp.ProductStateMapper
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.PriceFormatter
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductVariationMapper
import app.analytics.AnalyticsPlugins
import app.analytics8.FirebaseAnalyticsTracker
import app.filter.paging.ProductRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wishlist.WishlistRepository

// Subscription management and its renewal reminder: the signed-in customer's subscriptions load from
// the backend stand-in into the subscription screen's state, and each one schedules its renewal
// reminder.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionManagementViewModelTest {

    @Test
    fun subscriptionsLoadAndScheduleTheirReminder() {
        val context = RuntimeEnvironment.getApplication()
        // The test WorkManager has to be initialised before anything calls
        // WorkManager.getInstance, and both the reminder scheduling and the check at the end rely
        // on it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val cache = InfoConfigFileCache(context)
        // The flag is saved into the cache before InfoConfigRepository2 is built over it, so the
        // repository sees subscriptions as enabled from the start.
        cache.save(buildJsonObject { put("usesSubscriptions", true) })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val products = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )
        val customer = CustomerPrefs(context)
        // commit() writes synchronously, so the customer id is stored before the view model is
        // created and starts loading.
        customer.preferences.edit().putString("customerId", "gid://shopify/Customer/1").commit()
        val selected = CurrencySelectedService(config, prefs)
        val formatter = PriceFormatter(config, selected)
        val mapper = ProductStateMapper(
            config, formatter, ImagePreferenceContext(), ProductVariationMapper(),
            ProductPricing(selected, formatter, prefs, LocalePrefs(context), config), prefs,
        )
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, ProductRepository(products, client), AnalyticsPlugins(arrayListOf()), config,
        )
        val wishlist = WishlistRepository(prefs, customer, tracker, tracker, client, config, selected)

        val model = SubscriptionManagementViewModel(products, client, customer, mapper, wishlist, config, context)
        // Polls for up to 10,000 ms, which is about 500 rounds at most. Each round runs the main
        // looper's pending tasks, then sleeps 20 ms so background work can progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (model.subscriptionState.value !is Ready && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // If the deadline passed without Ready, this cast throws ClassCastException and fails the
        // test instead of checking a partial state.
        val shown = (model.subscriptionState.value as Ready).data
        // Exactly one subscription is expected on screen, matched by its id.
        assertEquals(listOf(101), shown.map { it.subscription.subscriptionId })
        // get() blocks on the returned future. The expected list of one ENQUEUED entry means
        // exactly one work item exists under that unique name, and it has not yet run or been
        // cancelled.
        val reminder = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SubscriptionReminderWorker").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminder.map { it.state })
    }

    /**
     * These no-op markers only fill the product repository's constructor slots. Their reset() does
     * nothing.
     */
    private object NoRecommendations : SettingsEntryMarker { override fun reset() {} }
    private object NoMostBought : SettingsItemMarker { override fun reset() {} }

    companion object {
        /**
         * Runs once per class, before the first test. It installs the in-memory key store and
         * starts the local backend before any preferences or Retrofit client are created.
         */
        @BeforeClass
        @JvmStatic
        fun start() {
            InMemoryKeyStore.install()
            LocalBackend.start()
        }
    }
}
