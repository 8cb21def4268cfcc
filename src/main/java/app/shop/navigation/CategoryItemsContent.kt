/*
 * Draws one row of a category list inside a lazy list. For the given index it takes the category
 * and picks a cell theme by comparing it with the shared selected category. It then builds a
 * themed modifier and passes it to AppUtils.renderCategoryCell with the selection's children and
 * the click handlers. Because selectedCategoryState.value is read during composition, Compose
 * recomposes rows when the selection changes.
 */
package app.shop.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.backgrounds.BackgroundModifiers
import app.borders.BorderModifiers
import app.compose.ComposableLambdas
import app.discover.state.ViewState
import app.product.ui.AppUtils
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.shop.ShopTheme

internal class CategoryItemsContent(
    val categories: List<Category>,
    val shopTheme: ShopTheme,
    val listTheme: ListTheme,
    val categoryState: ViewState,
    val onCategoryClick: (Category) -> Unit,
    val changedFlags: Int,
    val selectedCategoryState: MutableState<Category?>,
    val expandedState: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        int: Int
    ) {
        // Parameters whose bits the caller left at zero are checked with composer.changed: the
        // scope adds 4 when changed and 2 when not, and the index adds 32 or 16.
        var dirty = int
        if ((int and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((int and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs a masked value of 146 (128+16+2), a skipping composer and every other bit
        // of 0x2db clear. That means scope and index are unchanged and the caller has set bit 128.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val category = categories[index]
        val selectedCategory = AppUtils.readCategory(selectedCategoryState)
        val isSelected = category == selectedCategory

        // noSelection, falling back to unselected, applies to every row only while nothing is
        // selected; a missing level in shopTheme.list?.cell gives a null theme.
        val cellTheme = when {
            isSelected -> shopTheme.list?.cell?.selected
            selectedCategory == null -> shopTheme.list?.cell?.noSelection
                ?: shopTheme.list?.cell?.unselected
            else -> shopTheme.list?.cell?.unselected
        }

        val cellModifier = kotlin.jvm.internal.p_2.o2(
            androidx.compose.ui.draw.a_2.i(
                BorderModifiers.themedBorder(
                    BackgroundModifiers.themedBackground(
                        Modifier,
                        cellTheme?.backgroundColor,
                        ComposableLambdas.backgroundShape
                    ),
                    cellTheme?.borderStyle
                ),
                cellTheme?.elevation ?: Float.NaN,
                null,
                30
            ),
            listTheme.padding
        )

        // The last-row check uses categoryState.categories: with 5 entries, index 4 gets no
        // separator and indices 0 to 3 get listTheme.separator.
        val separatorTheme = if (index == categoryState.categories.size - 1) {
            null
        } else {
            listTheme.separator
        }

        // The flags move bits 7 to 9 of changedFlags to bits 19 to 21 and add 0x49240, so 0x80
        // becomes 0xC9240; the click action is a CategoryClickAction built with variant 0.
        AppUtils.renderCategoryCell(
            cellModifier,
            cellTheme,
            separatorTheme,
            category,
            selectedCategoryState.value.let { it?.children ?: listOf() },
            selectedCategoryState.value,
            onCategoryClick,
            CategoryClickAction(
                selectedCategoryState,
                category,
                onCategoryClick,
                selectedCategoryState,
                0
            ),
            composer,
            changedFlags shl 12 and 0x380000 or 0x49240,
            0
        )
    }
}
