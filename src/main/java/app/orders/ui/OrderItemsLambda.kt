/*
 * Composes one row of the order list for the product at the given index. The row has an optional
 * line-items block built from LocalOrdersTheme, followed by the product content passed to p_2.N0.
 * The lazy list calls it with the item scope, index, composer and changed bits. It indexes
 * state.products directly, so the index must stay below products.size.
 */
package app.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.orders.OrdersTheme
import app.navigation.AppTypeFace
import app.orders.OrderState
import app.orders.productactions.LocalOrdersTheme
import app.fragments.ProductActionHandler
import app.product.cell3.ProductCellFactory
import app.product2.ButtonLinker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class OrderItemsLambda(
    val changedFlags: Int,
    val buttonLinker: ButtonLinker,
    val theme: OrderTheme,
    val state: OrderState,
    val linkerConfig: AppTypeFace,
    val listener: ProductActionHandler,
    val cardProvider: ProductCellFactory,
    val showLineItems: Boolean,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val lazyItem = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the caller left these bits unset, the composer is asked whether index changed. An
        // unchanged index sets 16 and a changed one sets 32.
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when the masked bits equal 144. For example, dirty 0x90 (16 for an unchanged
        // index plus 128) skips. Bit 32 lies outside mask 0x2d1, so a changed index always
        // composes.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1641928197)
            // The line-items block appears only when showLineItems is true and the theme supplies
            // orderLineItems. The replaceable group keeps the slot layout consistent when this
            // branch toggles.
            if (showLineItems) {
                val orderLineItems = (composer.consume(LocalOrdersTheme) as OrdersTheme).orderLineItems
                if (orderLineItems != null) {
                    p_2.L(
                        p_2.o2(Modifier, Padding(8, 16, 0, 16)),
                        state.products[index],
                        state,
                        orderLineItems,
                        linkerConfig,
                        buttonLinker,
                        composer,
                        0x49240,
                    )
                }
            }
            composer.endReplaceableGroup()
            p_2.N0(
                state.products[index],
                theme,
                cardProvider,
                listener,
                composer,
                changedFlags shr 3 and 0x380 or 0x1248,
            )
        }
        return Unit
    }
}
