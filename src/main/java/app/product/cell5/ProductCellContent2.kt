/*
 * Adapts stored product-cell arguments into a two-argument composable body. When invoked with a
 * composer and its change mask, it either takes the skip path or forwards the product state,
 * theme, options, listener, callback, content and selected flag to productcell.cellContent,
 * together with a full-width modifier.
 */
package app.product.cell5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.product.cell3.ProductListener
import app.compose.j_2
import app.compose.z_2

class ProductCellContent2(
    val changedFlags: Int,
    val productState: ProductState,
    val theme: ProductCellTheme,
    val options: ProductCellOptions,
    val modifier: ProductListener,
    val callback: Function1<ProductState, Unit>,
    val content: Function2<j_2, Int, Unit>,
    val selected: Boolean
) : Function2<j_2, Int, Unit> {
    /**
     * Only the bits of changed inside 0xb decide whether skipping is allowed. For example, changed
     * = 2 passes that test, while changed = 3 fails it and always renders.
     */
    override fun invoke(composer: j_2, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb) == 2 && (composer as z_2).I()) {
            composer.e0()
        } else {
            val filledModifier = Modifier.fillMaxWidth(1.0f)
            val flags = changedFlags
            // For the packing below, flags = 0x80 becomes 0x400 through the first mask. 0x40246 is
            // set whatever flags holds.
            val shifted = flags shr 3
            // Change flags of the captured values, re-packed for the callee's parameter order
            productcell.cellContent(
                ((flags shl 3) and 0x1c00) or 0x40246 or (0xe000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000),
                0,
                composer,
                filledModifier,
                productState,
                theme,
                options,
                modifier,
                callback,
                content,
                selected
            )
        }
    }
}
