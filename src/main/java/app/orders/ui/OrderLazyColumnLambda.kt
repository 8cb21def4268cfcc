/*
 * Fills a lazy column for one order. It adds two header items built from OrderSectionLambda with
 * kinds 1 and 2, then one item per product rendered by OrderItemsLambda. All fields pass unchanged
 * into those lambdas.
 */
package app.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.compose.composableContentInstance
import app.navigation.AppTypeFace
import app.orders.OrderState
import app.fragments.ProductActionHandler
import app.product.cell3.ProductCellFactory
import app.product2.ButtonLinker
import com.dorravex.model.theme.orders.OrderTheme
import kotlin.jvm.internal.Lambda

class OrderLazyColumnLambda(
    val changedFlags: Int,
    val buttonLinker: ButtonLinker,
    val theme: OrderTheme,
    val state: OrderState,
    val linkerConfig: AppTypeFace,
    val listener: ProductActionHandler,
    val cardProvider: ProductCellFactory,
    val showLineItems: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(lazyColumn: Any?): Any? {
        val scope = lazyColumn as LazyListScope
        val header: @Composable LazyItemScope.() -> Unit = composableContentInstance(-2130507807, OrderSectionLambda(theme, state, 1), true)
        // Neither header item has a key or content type. Each shows a header only when
        // theme.displayHeader is true.
        scope.item(null, null, header)
        scope.item(null, null, composableContentInstance(2145126282, OrderSectionLambda(theme, state, 2), true))
        // The count is read when invoke runs. An empty product list yields just the two header
        // items.
        val itemCount = state.products.size
        scope.items(
            count = itemCount,
            itemContent = composableContentInstance(
                877107384,
                OrderItemsLambda(
                    changedFlags,
                    buttonLinker,
                    theme,
                    state,
                    linkerConfig,
                    listener,
                    cardProvider,
                    showLineItems,
                ),
                true,
            ),
        )
        return Unit
    }
}
