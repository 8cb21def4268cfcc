/*
 * Composes order content as a two-argument function: invoke casts its arguments to a Composer and
 * an Int, and kind picks whether p_2.M0 or p_2.O0 receives the stored state and theme.
 */
package app.orders.ui

import androidx.compose.runtime.Composer
import app.orders.OrderState
import com.dorravex.model.theme.orders.OrderTheme
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2

class OrderContentLambda(
    val state: OrderState,
    val theme: OrderTheme,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun renderContent(
        composer: Composer,
        changed: Int,
    ) {
        if (kind == 0) {
            // The stored changedFlags are passed on with bit 1 set, and the changed argument from
            // the caller is not used.
            p_2.M0(state, theme, composer, changedFlags or 1)
        } else {
            p_2.O0(state, theme, composer, changedFlags or 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
