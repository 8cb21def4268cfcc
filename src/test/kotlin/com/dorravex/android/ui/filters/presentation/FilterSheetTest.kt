package com.dorravex.android.ui.filters.presentation

import android.app.Application
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.filter.FilterApi
import app.filter.FilterRepository
import app.filter.FilterTypeMapper
import app.filter3.FilterType
import app.filter3.ProductFilterOptions
import app.filters.state.FilterViewModelHelper
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.tags.TagGroupRepository
import com.dorravex.model.api.filter.FilterValueId
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

// The filter sheet of a product list loads the category's filter groups from the backend
// (GET /filters on the local stand-in), and applying a chosen value publishes it for the list.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterSheetTest {

    @Test
    fun filterSheetLoadsTheCategorysGroupsAndPublishesTheChosenValue() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject { put("useFiltersV2", JsonPrimitive(true)) })
        val vennConfig = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val repository = FilterRepository(
            vennConfig,
            TagGroupRepository(vennConfig, VennApiClient(retrofit)),
            retrofit.create(FilterApi::class.java),
            FilterTypeMapper(),
        )
        val viewModel = FilterViewModel(repository, FilterViewModelHelper(), FilterTypeMapper())

        viewModel.initialize("c-outerwear", null, false)
        val groups = awaitLoaded(viewModel)

        // The only product of the category is the Vexa wool coat; its brand and size options
        // become the groups, which allow several values each.
        assertEquals(listOf("Brand", "Size"), groups.map { it.label })
        val brand = groups.first()
        assertEquals(listOf("Vexa"), brand.valueStates.map { it.key })
        assertEquals(true, brand.supportsMultiSelection)

        viewModel.onFilterValueClicked(brand, brand.valueStates.single())
        viewModel.onApplyClicked()
        idle { viewModel.viewState.value.dismiss != null }

        // The published options keep the default sort group in front of the chosen brand.
        val publishedGroups = repository.getFilterFlow("c-outerwear").value.filterGroups
        assertEquals(listOf(ProductFilterOptions.DEFAULT.filterGroups.first().id, "vendor"), publishedGroups.map { it.id })
        val published = publishedGroups.last()
        assertEquals(FilterType.MULTI, published.type)
        assertEquals(listOf(FilterValueId.Other("Vexa")), published.values.map { it.value })
        assertNotNull(viewModel.viewState.value.dismiss)
    }

    private suspend fun awaitLoaded(viewModel: FilterViewModel) = run {
        idle { !viewModel.viewState.value.isLoading }
        viewModel.viewState.value.filterGroups
    }

    /** Runs the main looper, where viewModelScope works, until the condition holds. */
    private suspend fun idle(condition: () -> Boolean) = withTimeout(10_000) {
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
