/*
 * Provides parts of the order screen chosen by kind. Kind 0 is a row-scoped top bar title showing
 * the order's name. Kinds 1 and 2 are lazy list items that draw a header through p_2.M0 or p_2.O0.
 * The secondary constructor takes its arguments in swapped order and always builds kind 0.
 */
package app.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.stringResource
import app.orders.OrderState
import app.text.ThemedText
import com.dorravex.kaiia.R
import com.dorravex.model.theme.orders.OrderTheme
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2

class OrderSectionLambda(
    val theme: OrderTheme,
    val viewState: OrderState,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    constructor(viewState: OrderState, theme: OrderTheme) : this(theme, viewState, 0)

    fun renderItem(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Both header kinds draw nothing when displayHeader is false, leaving an empty list item.
        if (theme.displayHeader) {
            if (kind == 1) {
                p_2.M0(viewState, theme, composer, 0x48)
            } else {
                p_2.O0(viewState, theme, composer, 0x48)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var dirty = changed
                // If the caller did not fix the scope bits, the composer is asked whether the
                // RowScope changed. An unchanged scope adds 2 and a changed one adds 4.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Skips only when the masked bits equal 18, for example 2 for an unchanged scope
                // plus 16. Bit 4 lies outside mask 0x5b, so a changed scope always composes the
                // title.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ThemedText(
                        with(scope) { Modifier.weight(1.0f, true) },
                        null,
                        0,
                        0,
                        stringResource(R.string.order_screen_top_bar_tile, arrayOf<Any?>(viewState.name), composer),
                        theme.navigationBar.title,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composer,
                        262144,
                        6,
                        31694,
                    )
                }
                return Unit
            }
            1 -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
