/*
 * Holds every argument of one category cell so the cell can be drawn later through a plain
 * (Composer, Int) call. The variant fixed at construction picks the renderer: 0 goes to
 * AppUtils.renderCategoryCell and any other value goes to p_2.l, each getting the same arguments
 * in the same order.
 */
package app.shop.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.product.ui.AppUtils
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme

internal class CategoryCellContent(
    val modifier: Modifier,
    val cellTheme: ListCellTheme?,
    val separatorTheme: ListSeparatorTheme?,
    val category: Category?,
    val categories: List<Category>,
    val selectedCategory: Category?,
    val onCategoryClick: Function1<Category, Unit>,
    val onAction: Function0<Unit>,
    val changedFlags: Int,
    val changedFlags2: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        int: Int
    ) {
        renderCell(composer, int)
    }

    private fun renderCell(composer: Composer, changed: Int) {
        // Both branches forward changedFlags with bit 0 set, so 0x40 arrives as 0x41 and a value
        // that already has bit 0 is unchanged, while changedFlags2 passes through as captured.
        when (variant) {
            0 -> AppUtils.renderCategoryCell(
                modifier,
                cellTheme,
                separatorTheme,
                category,
                categories,
                selectedCategory,
                onCategoryClick,
                onAction,
                composer,
                changedFlags or 1,
                changedFlags2
            )

            else -> kotlin.jvm.internal.p_2.l(
                modifier,
                cellTheme,
                separatorTheme,
                category,
                categories,
                selectedCategory,
                onCategoryClick,
                onAction,
                composer,
                changedFlags or 1,
                changedFlags2
            )
        }
    }
}
