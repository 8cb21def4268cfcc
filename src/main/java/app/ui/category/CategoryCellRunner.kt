/*
 * Holds the arguments of a category cell call, so the cell can be run again as a composable
 * lambda. Mode 0 calls ThemeComposables.categoryCell, and any other mode calls
 * CornerTagComposables.categoryCell. Both get the same captured modifier, category, theme, click
 * handler and defaults.
 */
package app.ui.category

import app.compose.Composer
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListCellTheme
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import datacenter.CornerTagComposables
import theme.ThemeComposables
import ui.Modifier

/**
 * Re-invokes a category cell composable with its captured arguments; [mode] selects which one.
 */
class CategoryCellRunner(
    @JvmField val modifier: Modifier,
    @JvmField val category: Category,
    @JvmField val theme: ListCellTheme?,
    @JvmField val onClick: Function0<*>,
    @JvmField val changedFlags: Int,
    @JvmField val defaults: Int,
    @JvmField val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    fun render(composer: Composer, changed: Int) {
        when (mode) {
            // The incoming changed value is ignored. The captured changedFlags are passed with
            // their lowest bit set, so 4 becomes 5.
            0 -> ThemeComposables.categoryCell(
                modifier, category, theme, onClick, composer, changedFlags or 1, defaults
            )

            else -> CornerTagComposables.categoryCell(
                modifier, category, theme, onClick, composer, changedFlags or 1, defaults
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
