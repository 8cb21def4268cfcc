package com.dorravex.presentation.discover

import android.app.Application
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.network2.LocalBackend
import app.prefs.InMemoryKeyStore
import com.dorravex.kaiia.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The Discover/Shop tabs: CategoryViewModel loads the config's menu from the store (the backend
// stand-in) into its tabs, each parent with its children.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryViewModelTest {
    @Test
    fun loadsTheMenuIntoTabs() {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject { put("storeUrl", context.getString(R.string.base_url)); put("brandMenuHandle", "main") })
        val viewModel = CategoryViewModel(InfoConfigRepository2(cache))
        val tabs = runBlocking { withTimeout(10_000) { viewModel.state.first { it.isNotEmpty() } } }
        assertEquals(listOf("New in", "Clothing", "Accessories"), tabs.map { it.name })
        assertEquals(listOf("Outerwear"), tabs[1].children.map { it.name })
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
