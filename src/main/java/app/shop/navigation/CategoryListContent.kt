/*
 * Fills a LazyListScope with category rows, then a fixed trailing entry, then a basket entry for
 * discoverModel, in that order. Each row is drawn by CategoryItemsContent, which receives the same
 * list whose size sets the item count.
 */
package app.shop.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.dorsator.BasketListItemContent
import app.compose.ComposableLambdas
import app.product2.ButtonLinker
import app.discover.state.ViewState
import app.lazylists.LazyListItems
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.shop.ShopTheme

internal class CategoryListContent(
    val showChildren: Boolean,
    val categoryState: ViewState,
    val shopTheme: ShopTheme,
    val listTheme: ListTheme,
    val onCategoryClick: (Category) -> Unit,
    val changedFlags: Int,
    val selectedCategoryState: MutableState<Category?>,
    val expandedState: MutableState<Boolean>,
    val discoverModel: ButtonLinker,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // When showChildren is true, categoryState.selectedCategory must be set, or the !! throws
        // NullPointerException.
        val categories = if (showChildren) {
            categoryState.selectedCategory!!.children
        } else {
            categoryState.categories
        }

        // No key is given, so rows are identified by position; c0.e_2 fills the contentType slot.
        lazyListScope.items(
            categories.size,
            null,
            c0.e_2(categories, 22),
            ComposableLambdas.composableLambda(
                -1091073711,
                CategoryItemsContent(
                    categories = categories,
                    shopTheme = shopTheme,
                    listTheme = listTheme,
                    categoryState = categoryState,
                    onCategoryClick = onCategoryClick,
                    changedFlags = changedFlags,
                    selectedCategoryState = selectedCategoryState,
                    expandedState = expandedState,
                ),
                true))

        LazyListItems.appendItem(lazyListScope, CategoryListSingletons.trailingContent)

        // The basket entry is built with BasketListItemContent variant 1 and added as a single
        // item without key or content type.
        lazyListScope.item(
            null, null,
            ComposableLambdas.composableLambda(
                209212566,
                BasketListItemContent(discoverModel, 1),
                true
            )
        )
    }
}
