package app.outfit

import android.view.View
import kotlin.jvm.internal.p_2

class ClickActionListener(
    // Tells apart the views the listener is set on; each opens the card's product.
    private val action: Int,
    private val card: ProductCardView,
) : View.OnClickListener {

    override fun onClick(
        view: View,
    ) {
        // A click before setupWithProduct has bound a product is ignored.
        val product = card.product ?: return
        p_2.R1(card.router, product.id)
    }

}
