/*
 * Syncs the shop view model's state with the category name and tab index from the fragment
 * arguments once categories have loaded. A name match wins and marks the state nested. Otherwise a
 * tab index picks the first category, a category wrapping the whole list, or the category at that
 * tab, depending on configuration.
 */
package app.discover.state

import androidx.compose.runtime.State
import app.category.findCategoryByName
import app.di.InfoConfigRepository2
import com.dorravex.model.api.Category
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import kotlinx.coroutines.flow.update

/**
 * Applies category selection to the shopViewModel's private state.
 */
internal suspend fun ShopFragment.ApplyCategorySelection(categories: State<List<Category>>) {
    val currentCategories = categories.value
    val categoryName = selectedCategory
    val tab = selectedTabIndex
    // An empty list returns without touching state, so nothing is selected until categories exist.
    if (currentCategories.isEmpty()) return

    val targetCategory = categoryName?.let {
        // Walks top-level categories in order and keeps the first non-null findCategoryByName
        // result.
        currentCategories.firstNotNullOfOrNull { category -> category.findCategoryByName(it) }
    }

    if (targetCategory != null) {
        shopViewModel.stateFlow.update {
            it.copy(
                isLoading = false,
                selectedCategory = targetCategory,
                categories = currentCategories,
                selectedTabIndex = it.selectedTabIndex,
                nested = true
            )
        }
    } else {
        if (tab != null) {
            val infoConfignRepository = shopViewModel.vennConfig as InfoConfigRepository2
            val hasShopLikeWeb = infoConfignRepository.infoConfig.screenConfigurations[ScreenConfigurations.Shop] == VennStyles.Laplace ||
                infoConfignRepository.infoConfig.splitDiscover
            // State changes only when leaving nested mode or switching to a different tab, so
            // repeating the current tab keeps the existing selection.
            if (shopViewModel.state.value.nested ||
                shopViewModel.tabIndex != tab
            ) {
                shopViewModel.tabIndex = tab
                // Without a tabbed menu, the Laplace shop style or split discover selects the
                // first category; otherwise a Category built with the whole list as its children
                // is selected.
                if (!infoConfignRepository.infoConfig.tabbedMenu) {
                    shopViewModel.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            selectedCategory = if (hasShopLikeWeb) {
                                currentCategories.first()
                            } else {
                                Category(
                                    children = currentCategories,
                                )
                            },
                            categories = currentCategories,
                            selectedTabIndex = tab,
                            nested = false
                        )
                    }
                } else {
                    // Tabbed menus index the list directly by tab, so tab 3 with only three
                    // categories throws IndexOutOfBoundsException.
                    shopViewModel.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            selectedCategory = currentCategories[tab],
                            categories = currentCategories,
                            selectedTabIndex = tab,
                            nested = false
                        )
                    }
                }
            }
        }
    }
}
