/*
 * Captures every argument of a product badge call, including the theme and callback, so the call
 * can be replayed as a two-argument function.
 */
package app.ui.product3

import app.product.badge.ProductBadgeComposables
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.compose.j_2

/**
 * Re-invokes the product badge composable with the captured arguments.
 */
class ProductCellHeaderLambda(
    private val modifier: Modifier,
    private val state: ProductState,
    private val listener: ProductListener,
    private val flag: Boolean,
    private val index: Int,
    private val theme: ProductCellTheme,
    private val callback: Function1<Any?, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    /**
     * Uses the captured flags rather than the changed argument, setting bit 0 of changedFlags (4
     * becomes 5), while defaultFlags pass through unchanged.
     */
    override fun invoke(composer: j_2, changed: Int) {
        ProductBadgeComposables.ProductBadge(
            modifier, state, listener, flag, index, theme, callback, composer, changedFlags or 1, defaultFlags
        )
    }
}
