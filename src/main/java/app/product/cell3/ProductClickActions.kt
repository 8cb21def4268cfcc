package app.product.cell3

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.ProductCellConfig

/**
 * The product cell factory's click: the cell config's analytics event, logged by the factory's
 * analytics, then the listener's onProductClicked for the product.
 */
fun ProductClickAction(
    config: ProductCellConfig?,
    listener: ProductListener,
    state: ProductState,
    factory: ProductCellFactory,
): ProductClickAction = ProductClickAction(config?.analyticsEventOnClicked, listener, state, {}, factory.analytics)
