/*
 * Assembles BrandsViewModel from a config cache, a category menu repository over the local backend
 * client, a favourite-brands store and the state reducer. It then waits for the Content state and
 * checks the top-level menu titles in their order.
 */
package com.dorravex.presentation.brands

import android.app.Application
import android.content.Context
import android.os.Looper
import menu.BrandsStateReducer
import app.checkout.CategoryMenuRepository
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.InMemoryKeyStore
import app.serializers.FavouriteBrandsStore
import app.util.format.IoSchedulerProvider
import com.dorravex.kaiia.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import menu.BrandsMenuState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The brands directory: BrandsViewModel shows the config's brand menu, loaded from the
// store (the backend stand-in) by the brands menu repository, as the view model factory builds it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandsViewModelTest {
    @Test
    fun showsTheBrandMenuFromTheStore() {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // storeUrl comes from the app's base_url resource, and brandMenuHandle names the menu to
        // fetch. Both are saved before the repository reads the config.
        cache.save(buildJsonObject { put("storeUrl", context.getString(R.string.base_url)); put("brandMenuHandle", "main") })
        val config = InfoConfigRepository2(cache)
        // One scheduler provider is shared by the repository and the view model.
        val schedulers = IoSchedulerProvider()
        val menus = CategoryMenuRepository(VennApiClient(LocalBackend.retrofit(context)), config, schedulers)
        val viewModel = BrandsViewModel(
            menus,
            FavouriteBrandsStore(context.getSharedPreferences("brands", Context.MODE_PRIVATE)),
            BrandsStateReducer(config),
            schedulers,
        )
        // Sleeps 50 ms before each looper idle, for up to 10 s, which is about 200 rounds. On
        // timeout the cast below throws and fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.menuState.value !is BrandsMenuState.Content && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val state = viewModel.menuState.value as BrandsMenuState.Content
        // Only parent titles are compared, in order, so their children can change without failing
        // this check.
        assertEquals(listOf("New in", "Clothing", "Accessories"), state.menu.parents.map { it.title })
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
