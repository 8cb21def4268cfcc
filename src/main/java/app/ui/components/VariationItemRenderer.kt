/*
 * Draws one option of a multiple-option selector as a lazy list item, looked up by its position in
 * the variation's option values. Each option is a pair of a name and an enabled flag. The item is
 * marked selected when its name equals selectedOption, and disabled items receive a callback that
 * ignores clicks.
 */
package app.ui.components

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.state.MultipleOptionsState
import com.dorravex.model.vlayout.VOptionsSelector
import kotlin.jvm.internal.p_2

internal class VariationItemRenderer(
    private val variation: MultipleOptionsState,
    private val itemHeightDp: Dp,
    private val selector: VOptionsSelector,
    private val selectedOption: String?,
    private val onSelectOption: Function1<String, Unit>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index follows the iteration order of optionValues, and the list is rebuilt on every
        // composition of each item.
        val variationValue = variation.optionValues.toList()[index]
        val enabled = variationValue.second

        // getValue throws NoSuchElementException if the option name has no entry in
        // optionDisplayDetails.
        p_2.H(
            Modifier.width(itemHeightDp).wrapContentHeight(),
            selector,
            variationValue.first,
            variationValue.first == selectedOption,
            !enabled,
            variation.optionDisplayDetails.getValue(variationValue.first),
            if (!enabled) DiscardStringAction else onSelectOption,
        )
    }
}
