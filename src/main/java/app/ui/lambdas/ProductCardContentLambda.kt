/*
 * A composable content lambda that shows one product as a hosted Android View inside Compose.
 * invoke receives the composer and a changed bitmask and skips its body when allowed. Otherwise it
 * hosts a vertical cell built by CreateViewFunction mode 0, together with a DispatchingLambda
 * carrying the product's handler, list state and actions.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.a_2

import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.product.Product

import app.animation2.DispatchingLambda

import app.util.ViewInterop

import app.product2.ThemeProvider

import app.plp.ProductEventHandler

import k1.ViewModifierRoot

import kotlin.jvm.internal.Lambda

import app.productlist.ProductActions

import app.product.cell3.ProductCellFactory

import app.di.DefaultThemeProvider

import app.compose.ComposeContext
import app.compose.ComposeContextImpl

import app.discover.state.SearchListState

class ProductCardContentLambda : Lambda<Unit>, (Any?, Any?) -> Unit {

    constructor(
        state: ThemeProvider,
        factory: ProductCellFactory,
        handler: ProductEventHandler,
        product: Product,
        listState: SearchListState,
        navigator: ProductActions
    ) : super(2) {
        this.state = state
        this.factory = factory
        this.handler = handler
        this.product = product
        this.listState = listState
        this.navigator = navigator
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer: ComposeContext = p1 as ComposeContext
        // With mask 0xb, changed 2 gives 2 and allows skipping, while changed 3 or 10 gives 3 or
        // 10 and always renders.
        val changed: Int = (p2 as Number).toInt()
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The view factory closes over the same factory and state as this lambda; the
            // DispatchingLambda gets 19 as its last argument, and the trailing 0 and 2 go to
            // hostView unchanged.
            ViewInterop.hostView(
                CreateViewFunction(
                    factory,
                    state,
                    0
                ),
                null,
                DispatchingLambda(
                    handler,
                    product,
                    listState,
                    navigator,
                    19
                ),
                composer,
                0,
                2
            )
            // state must be a DefaultThemeProvider or this cast throws; when spacing is enabled,
            // an 8 dp width modifier is passed to a_2.d after the hosted view.
            if ((state as DefaultThemeProvider).isSpacingEnabled()) {
                a_2.d(
                    ViewModifierRoot.empty.width(8f.dp),
                    composer,
                    6
                )
            }
        }
    }

    /**
     * Captured at construction and read on every call whose body is not skipped.
     */
    val state: ThemeProvider
    val factory: ProductCellFactory
    val handler: ProductEventHandler
    val product: Product
    val listState: SearchListState
    val navigator: ProductActions
}
