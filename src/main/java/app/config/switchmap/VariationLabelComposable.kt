/*
 * Adapts a VariationLabel call to the (Composer, Int) lambda shape. Every label argument is held
 * in constructor fields, so the call can run later with whatever composer it is given.
 */
package app.config.switchmap

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.shared.BorderType
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.vlayout.OptionsSelectorType

class VariationLabelComposable(
    private val modifier: Modifier,
    private val label: String,
    private val theme: LabelTheme,
    private val borderType: BorderType,
    private val highlighted: Boolean,
    private val state: ProductVariationState,
    private val secondaryTheme: LabelTheme,
    private val selectorType: OptionsSelectorType,
    private val config: MetaFieldConfig,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Forwards the flags captured at construction, with their lowest bit set, rather than the
        // flags passed to invoke.
        VariationLabel(
            modifier = modifier,
            label = label,
            theme = theme,
            borderType = borderType,
            highlighted = highlighted,
            state = state,
            secondaryTheme = secondaryTheme,
            selectorType = selectorType,
            config = config,
            onClick = onClick,
            composer = composer,
            changedFlags = changedFlags or 1
        )
    }
}
