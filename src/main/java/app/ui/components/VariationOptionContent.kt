/*
 * Captures a modifier, a VOptionsSelector, a label, selected and enabled states, a
 * ProductVariationState and a callback taking a string-to-string map. invoke forwards them in the
 * same order to H, with bit 0 of changedFlags set whatever the caller passed.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VOptionsSelector
import kotlin.jvm.internal.p_2

class VariationOptionContent(
    val modifier: Modifier,
    val vOptionSelector: VOptionsSelector,
    val label: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val attribute: ProductVariationState,
    val onSelectionChanged: (Map<String, String>) -> Unit,
    val changedFlags:Int
) {
    @Composable
    fun invoke(){
        p_2.H(
            modifier,
            vOptionSelector,
            label,
            isSelected,
            isEnabled,
            attribute,
            onSelectionChanged,
            changedFlags or 1,
        )
    }
}
