/*
 * Handles a product tap in three steps: it logs the analytics event when one is present, notifies
 * the tracker, and then passes the product id to the click callback. A null or whitespace-only
 * event skips only the logging step.
 */
package app.product.cell3

import analytics.ProductFeed
import com.dorravex.model.shared.product.ProductState

class ProductClickAction(
    private val analyticsEvent: String?,
    private val tracker: ProductListener,
    private val product: ProductState,
    private val onClick: (String) -> Unit,
    private val eventLogger: ProductFeed
) : Function0<Unit> {
    override fun invoke() {
        if (analyticsEvent != null && !analyticsEvent.isBlank()) {
            kotlin.jvm.internal.p_2.W0(eventLogger, analyticsEvent)
        }

        tracker.onProductClicked(product)
        onClick(product.id)
    }
}
