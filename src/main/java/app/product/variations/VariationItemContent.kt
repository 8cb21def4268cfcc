/*
 * Draws one row of a lazy list of product variations, in either a themed label style or a selector
 * style. Each row is clickable and passes its own variation to onSelect through
 * VariationClickAction. Styling depends on three cases checked in order: the variation equals
 * selectedState, it is in stock, or it is out of stock. Both render methods read variations by
 * index, so the index must lie in 0 until variations.size.
 */
package app.product.variations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.clickableItem
import app.components.ThemedLabel
import app.components.variationDisplayName
import app.modifiers.highlightWhen
import app.styles.SelectedHighlight
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme

/**
 * Holds the list, callback, optional tray theme and current selection that both render methods
 * share. The selection is matched with equals, not by identity.
 */
internal class VariationItemContent(
    private val variations: List<ProductVariationState>,
    private val onSelect: (ProductVariationState) -> Unit,
    private val theme: VariationSelectorTrayTheme?,
    private val selectedState: ProductVariationState?
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val state = variations[index]
        Row(
            modifier = Modifier.clickable(onClick = VariationClickAction(state, onSelect))
        ) {
            val preOrderDate = state.preOrderDate
            // The pre-order text is used only when the date is neither null nor empty, so null and
            // "" both fall back to the bare name.
            val label = if (!preOrderDate.isNullOrEmpty()) {
                stringResource(
                    R.string.product_variation_name_with_preorder,
                    state.name,
                    state.preOrderDate ?: ""
                )
            } else {
                state.name
            }
            // Themed item styles win; otherwise a default style is built, struck through when out of stock
            val labelTheme = if (selectedState == state) {
                // With a tray theme that has selectedListItem, its text style is kept and only the
                // decoration is replaced: none when in stock, strikethrough otherwise. If the
                // theme or selectedListItem is null, the let yields null and the elvis falls
                // through to the default with a light background.
                theme?.let { trayTheme ->
                    trayTheme.selectedListItem?.copy(
                        textStyle = trayTheme.selectedListItem!!.textStyle.copy(
                            textDecoration = if (state.isInStock) null else "strikethrough"
                        )
                    )
                } ?: LabelTheme(
                    textStyle = TextStyle(
                        "regular",
                        14,
                        "#000000",
                        textDecoration = if (state.isInStock) null else "strikethrough"
                    ),
                    padding = Padding(14, 10, 14, 10),
                    backgroundColor = "#F5F5F5"
                )
            } else if (state.isInStock) {
                // An in-stock row that is not selected uses the theme's listItem unchanged, or a
                // plain default with no background.
                theme?.listItem ?: LabelTheme(
                    textStyle = TextStyle("regular", 14, "#000000"),
                    padding = Padding(14, 10, 14, 10)
                )
            } else {
                // An out-of-stock row copies listItem and adds strikethrough. A missing theme or
                // listItem falls back to the plain default, also struck through.
                theme?.let { trayTheme ->
                    trayTheme.listItem?.copy(
                        textStyle = trayTheme.listItem!!.textStyle.copy(textDecoration = "strikethrough")
                    )
                } ?: LabelTheme(
                    textStyle = TextStyle("regular", 14, "#000000", textDecoration = "strikethrough"),
                    padding = Padding(14, 10, 14, 10)
                )
            }
            ThemedLabel(
                text = label,
                labelTheme = labelTheme
            )
        }
    }

    /**
     * Selector variant: shows variationDisplayName instead of the pre-order label, and
     * out-of-stock rows are greyed rather than struck through.
     */
    @Composable
    fun renderSelectorItem(scope: LazyItemScope, index: Int) {
        val state = variations[index]
        Row(
            modifier = Modifier.clickableItem(VariationClickAction(state, onSelect))
        ) {
            // The themed branch runs only when listItem is set. A theme that has only
            // selectedListItem still falls back to the plain Text below.
            if (theme?.listItem != null) {
                theme.listItem?.let { listItem ->
                    ThemedLabel(
                        text = variationDisplayName(state, LocalContext.current),
                        labelTheme = if (selectedState == state) {
                            // The selected row gets selectedListItem as it stands, whatever the
                            // stock state.
                            theme.selectedListItem
                        } else if (state.isInStock) {
                            listItem
                        } else {
                            // Keeps the theme's style and overrides only the text colour with a
                            // light grey.
                            listItem.copy(textStyle = listItem.textStyle.copy(textColor = "#CCCCCC"))
                        }
                    )
                }
            } else {
                // Without a themed list item, the text fills the remaining width and is centred
                // vertically. It gets the SelectedHighlight treatment when selected, and it is
                // black or light grey depending on stock.
                Text(
                    text = variationDisplayName(state, LocalContext.current),
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .align(Alignment.CenterVertically)
                        .highlightWhen(selectedState == state, null, SelectedHighlight)
                        .padding(16.dp),
                    style = if (state.isInStock) {
                        LocalTextStyle.current.copy(color = Color.Black)
                    } else {
                        LocalTextStyle.current.copy(color = Color.LightGray)
                    }
                )
            }
        }
    }
}
