/*
 * Builds one of two composable bodies for the address list, chosen by variant. Variant 0 draws a
 * 28dp chevron-left icon that goes back when clicked. Any other value draws a full-width themed
 * add button that opens the add-or-edit address screen. Both read colours, text and margin from an
 * optional AddressListTheme, use defaults when any link is null, and pass the click to a
 * BackNavigationAction built with the same owner.
 */
package app.account
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import y0.*

import kotlin.jvm.functions.Function3 as TriFunction
import app.product.ui.ProductActions
import app.ui.composables.ResultKt
import com.dorravex.kaiia.R
import com.dorravex.model.config.AddressListTheme
import kotlin.jvm.internal.p_2

class AddressListActions(
    private val theme: AddressListTheme?,
    private val owner: BusinessRegistrationFragment,
    private val variant: Int
) : TriFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 must be a y0.j_2 and p3 a Number, or the casts throw ClassCastException; p1 is never
        // read.
        val composer = p2 as y0.j_2
        val changed = (p3 as Number).toInt()
        when (variant) {
            0 -> {
                // The body is skipped only when changed masked with 0x51 is exactly 16 and I() is
                // true: changed 16 gives 16 and can skip, while changed 17 gives 17 and always
                // draws.
                if ((changed and 0x51) == 16 && (composer as y0.z_2).I()) {
                    (composer as y0.z_2).e0()
                } else {
                    val mod = Modifier.size(28.dp)
                    val modifier = ProductActions.withClickable(mod, BackNavigationAction(owner, 0))
                    t0.k2_2.a(
                        p_2.p2(R.drawable.ic_chevron_left, composer),
                        null,
                        modifier,
                        Color(p_2.i1(
                            theme?.navigationBar?.backButton?.textStyle?.textColor ?: "#FFFFFF"
                        )).value.toLong(),
                        composer, 56, 0
                    )
                }
                return Unit
            }
            else -> {
                if ((changed and 0x51) == 16 && (composer as y0.z_2).I()) {
                    (composer as y0.z_2).e0()
                } else {
                    val mod = Modifier.fillMaxWidth(1.0f)
                    val modifier = p_2.o2(mod, theme?.addButton?.margin)
                    ResultKt.ThemedButton(
                        modifier,
                        null,
                        0,
                        0,
                        theme?.addButton?.text ?: "",
                        theme?.addButton,
                        null,
                        null,
                        BackNavigationAction(owner, 1),
                        false,
                        0,
                        null,
                        false,
                        composer,
                        0x40000,
                        0,
                        0x1ECE
                    )
                }
                return Unit
            }
        }
    }
}
