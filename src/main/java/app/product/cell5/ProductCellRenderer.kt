/*
 * Renders one product cell by picking one of eight cell implementations from the variant field.
 * The stored modifier, product state, listener, theme, content and default flags pass through
 * unchanged, and the change flags get bit 0 set. Both invoke and render switch on the same
 * variant. Because invoke calls render in every branch, the outer switch never changes which
 * implementation runs.
 */
package app.product.cell5

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import androidx.compose.ui.Modifier
import app.product.cell3.ProductListener
import app.compose.j_2

class ProductCellRenderer(
    val modifier: Modifier,
    val productState: ProductState,
    val cellOptions: ProductListener,
    val theme: ProductCellTheme,
    val content: Function2<j_2, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int
) : Function2<j_2, Int, Unit> {
    
    override fun invoke(composer: j_2, changed: Int) {
        when(variant) {
            0 -> render(composer, changed)
            1 -> render(composer, changed)
            2 -> render(composer, changed)
            3 -> render(composer, changed)
            4 -> render(composer, changed)
            5 -> render(composer, changed)
            6 -> render(composer, changed)
            else -> render(composer, changed)
        }
    }
    
    /**
     * Variants 0 to 6 go to gridcell, listcell, tilecell, cardcell, productui and productcell's
     * cellVariant5 and cellVariant6. Any other value, negative ones included, falls through to
     * cellVariant7.
     */
    fun render(composer: j_2, changed: Int) {
        val v = variant
        val flags = changedFlags
        
        when(v) {
            0 -> {
                // Here, flags or 1 turns 0x10 into 0x11 and leaves 0x11 as it is, while
                // defaultFlags is passed on untouched.
                gridcell.cellVariant0(modifier, productState, cellOptions, theme, content, composer, flags or 1, defaultFlags)
            }
            1 -> {
                listcell.cellVariant1(modifier, productState, cellOptions, theme, content, composer, flags or 1, defaultFlags)
            }
            2 -> {
                tilecell.cellVariant2(modifier, productState, cellOptions, theme, content, composer, flags or 1, defaultFlags)
            }
            3 -> {
                cardcell.cellVariant3(modifier, productState, cellOptions, theme, content, composer, flags or 1, defaultFlags)
            }
            4 -> {
                productui.cellVariant4(modifier, productState, cellOptions, theme, content, composer, flags or 1, defaultFlags)
            }
            5 -> {
                productcell.cellVariant5(modifier, productState, cellOptions, theme, content, composer, flags or 1, defaultFlags)
            }
            6 -> {
                productcell.cellVariant6(modifier, productState, cellOptions, theme, content, composer, flags or 1, defaultFlags)
            }
            else -> {
                productcell.cellVariant7(modifier, productState, cellOptions, theme, content, composer, flags or 1, defaultFlags)
            }
        }
    }
}
