/*
 * Renders one section of a product cell. Invoking the object calls renderSection, which picks a
 * section renderer by variant and passes it the stored modifier, state, theme and flags. Variants
 * 0 to 5 have their own renderers, and any other value uses renderSectionDefault.
 */
package app.productcell

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cells.renderSectionDefault
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import composables.ProductCellComposables
import datacenter.CornerTagComposables
import sections.EmptySerializers
import views.ProductCellViews

internal class ProductCellSection(
    private val modifier: Modifier,
    private val state: ProductState,
    private val theme: ProductCellTheme,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sections receive only modifier, state and theme, plus the two flags, with the lowest bit of
     * changedFlags set. Variants 1 and 2 both come from EmptySerializers, and variants 4 and 5
     * both come from ProductCellComposables.
     */
    private fun renderSection(composer: Composer?, changed: Int) {
        when (variant) {
            0 -> ProductCellViews.renderSection0(modifier, state, theme, composer, changedFlags or 0x1, defaultFlags)
            1 -> EmptySerializers.renderSection1(modifier, state, theme, composer, changedFlags or 0x1, defaultFlags)
            2 -> EmptySerializers.renderSection2(modifier, state, theme, composer, changedFlags or 0x1, defaultFlags)
            3 -> CornerTagComposables.renderSection3(modifier, state, theme, composer, changedFlags or 0x1, defaultFlags)
            4 -> ProductCellComposables.renderSection4(modifier, state, theme, composer, changedFlags or 0x1, defaultFlags)
            5 -> ProductCellComposables.renderSection5(modifier, state, theme, composer, changedFlags or 0x1, defaultFlags)
            else -> renderSectionDefault(modifier, state, theme, composer, changedFlags or 0x1, defaultFlags)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderSection(composer, changed)
    }
}
