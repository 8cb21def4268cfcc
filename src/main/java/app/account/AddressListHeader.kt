/*
 * Builds one of two composable header bodies for the address list, chosen by variant: variant 0
 * draws the navigation bar title as a themed label, and any other value draws a separator styled
 * by the theme. Both cast p2 to the y0.j_2 composer and p3 to a Number, never read p1, and return
 * Unit.
 */
package app.account
import y0.*

import kotlin.jvm.functions.Function3 as TriFunction
import app.ui.composables.ResultKt
import com.dorravex.model.config.AddressListTheme
import injection.ViewUtils

class AddressListHeader(
    private val theme: AddressListTheme?,
    private val variant: Int
) : TriFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as y0.j_2
        val changed = (p3 as Number).toInt()
        when (variant) {
            0 -> {
                // As in the action bodies, skipping needs changed and 0x51 equal to 16 and I()
                // true, so 0x10 can skip while 0x11 always draws.
                if ((changed and 0x51) == 16 && (composer as y0.z_2).I()) {
                    (composer as y0.z_2).e0()
                } else {
                    ResultKt.ThemedLabel(
                        null,
                        null,
                        2,
                        1,
                        theme!!.navigationBar?.title?.text ?: "",
                        theme.navigationBar?.title,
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
                        265600,
                        0,
                        32707
                    )
                }
                return Unit
            } else -> {
                if ((changed and 0x51) == 16 && (composer as y0.z_2).I()) {
                    (composer as y0.z_2).e0()
                } else {
                    ViewUtils.Separator(
                        null,
                        theme?.separator,
                        composer,
                        0x40,
                        0x01
                    )
                }
                return Unit
            }
        }
    }
}
