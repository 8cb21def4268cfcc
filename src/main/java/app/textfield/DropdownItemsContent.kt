/*
 * Emits one entry through e0_2.m for each item except the one at selectedIndex, inside a c0_2
 * scope. Each entry gets a click handler built from onItemSelected, the item and menuState, kept
 * in the composer slot. Its content is built from onItemClick, the item and theme. When the skip
 * condition holds, no entries are emitted.
 */
package app.textfield
import y0.*

import kotlin.jvm.functions.Function3 as TriFunction
import com.dorravex.model.theme.base.DropdownTheme
import app.ui.compose.s1_2
import i0.c0_2
import androidx.compose.runtime.Composer
import kotlinx.coroutines.e0_2
import androidx.compose.runtime.internal.composableLambda
import app.compose.j_2
import app.compose.m1_2
import app.compose.x_2
import app.compose.z_2

class DropdownItemsContent(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val onItemSelected: (String) -> Unit,
    private val menuState: m1_2<Boolean>,
    changedFlags: Int,
    private val onItemClick: (String) -> Unit,
    private val theme: DropdownTheme
) : TriFunction<c0_2, j_2, Int, Unit> {
    override fun invoke(
        scope: c0_2,
        composer: j_2,
        changed: Int,
    ) {
        // The mask 0x51 keeps bits 0, 4 and 6. Only the value 16, together with I() returning
        // true, calls e0 and skips the loop.
        if ((changed and 0x51) == 16 && (composer as z_2).I()) {
            (composer as z_2).e0()
        } else {
            // Filtering is by position, not by value. Items [A, B, C] with selectedIndex 1 give
            // [A, C], and a negative or out-of-range index keeps every item.
            val visibleItems = items.filterIndexed { index, _ -> index != selectedIndex }
            for (item in visibleItems) {
                val groupComposer = composer as z_2
                groupComposer.l0(1618982084)
                // The click handler is remembered and only recreated when one of its inputs changes.
                val invalid = groupComposer.g(onItemSelected) or groupComposer.g(item) or groupComposer.g(menuState)
                var onClick = groupComposer.L()
                // The handler is also rebuilt when the slot read back equals Composer.Empty, then written
                // back with x0.
                if (invalid || onClick === Composer.Empty) {
                    // The result is cast to Function0 below, so s1_2 with constant 27 has to yield
                    // a no-argument function or that cast throws.
                    onClick = s1_2(onItemSelected, item, menuState, 27)
                    groupComposer.x0(onClick)
                }
                groupComposer.v(false)
                e0_2.m(
                    onClick as Function0<*>,
                    null,
                    false,
                    null,
                    null,
                    composableLambda(groupComposer, -174705001, true, x_2(onItemClick, item, theme, 12)),
                    groupComposer,
                    196608,
                    30
                )
            }
        }
    }
}
