/*
 * Captures the arguments of a product cell call and replays them through the two-argument function
 * interface, choosing between two composables that take identical arguments.
 */
package app.ui.product3

import app.product.cell3.ProductListener
import app.serialization.EmptySerializers
import app.theme.ProductCellSlot
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.compose.j_2

/**
 * Re-invokes one of two product cell composables with the captured arguments;
 * [variant] 0 selects [ProductCellSlot], any other value the alternative.
 */
class ProductCellSlotLambda(
    private val modifier: Modifier,
    private val state: ProductState,
    private val listener: ProductListener,
    private val index: Int,
    private val theme: ProductCellTheme,
    private val content: Function2<j_2, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // With variant 1 or -1 the else branch runs, so only an exact 0 reaches ProductCellSlot.
        when (variant) {
            // Both branches receive changedFlags with bit 0 set, so 2 becomes 3, and neither uses
            // the invocation's changed argument.
            0 -> ProductCellSlot(
                modifier, state, listener, index, theme, content, composer, changedFlags or 1, defaultFlags
            )
            else -> EmptySerializers.ProductCellContent(
                modifier, state, listener, index, theme, content, composer, changedFlags or 1, defaultFlags
            )
        }
    }
}
