/*
 * A two-argument composable lambda that renders a theme's label with a click handler: kind 0 draws
 * a clickable label, and any other kind draws the add-to-basket button.
 */
package app.login

import app.compose.Composer
import app.product.ui.AppUtils
import com.dorravex.model.theme.base.LabelTheme
import common.SharedComposables
import kotlin.jvm.internal.Lambda

class LabelThemeContent(
    private val theme: LabelTheme,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming int is ignored, and both branches pass changed with its lowest bit set.
     */
    private fun renderLabel(composer: Composer, it: Int) = when (kind) {
        0 -> SharedComposables.renderClickableLabel(theme, onClick, composer, changed or 1)
        else -> AppUtils.renderAddToBasketButton(theme, onClick, composer, changed or 1)
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderLabel(p1, p2)
    }
}
