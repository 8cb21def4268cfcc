/*
 * Captures a product cell footer call so it can be run again later through the two-argument
 * function interface.
 */
package app.ui.product3

import app.product.cell3.ProductListener
import app.product.composables.ProductCellComposables
import com.dorravex.model.shared.product.ProductState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.compose.j_2

/**
 * Re-invokes the product cell footer composable with the captured arguments.
 */
class ProductCellFooterLambda(
    private val modifier: Modifier,
    private val state: ProductState,
    private val listener: ProductListener,
    private val index: Int,
    private val content: Function2<j_2, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    /**
     * The changed argument is not used; the captured changedFlags is sent with bit 0 set, so 6
     * becomes 7 and 7 stays 7.
     */
    override fun invoke(composer: j_2, changed: Int) {
        ProductCellComposables.ProductCellFooter(
            modifier, state, listener, index, content, composer, changedFlags or 1, defaultFlags
        )
    }
}
