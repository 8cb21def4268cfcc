/*
 * Zero-argument click callback for a product cell. Invoking it first hands any configured click
 * event, with the tracker's analytics, to a helper, then tells the listener which product was
 * clicked.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.ProductCellConfig
import kotlin.jvm.internal.p_2

class ProductClickAction2(
    private val config: ProductCellConfig?,
    private val onClick: ProductListener,
    private val state: ProductState,
    private val tracker: ProductCellFactory,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        // Every index shares the same click handling.
        when (index) {
            0 -> invoke2()
            1 -> invoke2()
            2 -> invoke2()
            3 -> invoke2()
            4 -> invoke2()
            5 -> invoke2()
            6 -> invoke2()
            7 -> invoke2()
            8 -> invoke2()
            9 -> invoke2()
            10 -> invoke2()
            11 -> invoke2()
            12 -> invoke2()
            13 -> invoke2()
            14 -> invoke2()
            15 -> invoke2()
            16 -> invoke2()
            else -> invoke2()
        }
    }

    fun invoke2() {
        // Skipped when the config or its event is null, or the event is empty or whitespace only.
        config?.analyticsEventOnClicked?.let { event -> if (!event.isBlank()) p_2.W0(tracker.analytics, event) }
        // Runs whether or not an event was sent.
        onClick.onProductClicked(state)
    }
}
