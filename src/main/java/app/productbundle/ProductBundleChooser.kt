package app.productbundle

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.product4.ProductAction
import com.dorravex.android.ui.pdp.bundles.ChooseProductBundleViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.BundleProductCheckoutItem

/**
 * The bundle chooser: one box for each of the bundle's [ProductBundleState.maxItems] picks, the
 * selected box framed thicker, and the bundle's products below. A tapped box is selected; a tapped
 * product fills the selected box and the next box is selected. Once every box holds a product the
 * choice is ready for the basket ([ProductAction.ADD_CART]): its button hands the chosen products, box by box,
 * to [onAddToBasket].
 */
@Composable
fun ProductBundleChooser(
    bundle: ProductBundleState,
    chooser: ChooseProductBundleViewModel,
    onAddToBasket: (List<BundleProductCheckoutItem>) -> Unit,
) {
    var view by remember { mutableStateOf(chooser.state) }
    Column(Modifier.padding(vertical = 16.dp)) {
        Text(stringResource(R.string.choose_bundle_items, bundle.maxItems))
        repeat(bundle.maxItems) { box ->
            val chosen = view.chosenItems[box] as ProductBundleItemState?
            Text(
                stringResource(R.string.bundle_box, box + 1, chosen?.name.orEmpty()),
                Modifier.padding(top = 8.dp)
                    .border(if (box == view.selectedBox) 2.dp else 1.dp, Color.DarkGray)
                    .clickable { view = view.copy(selectedBox = box) }
                    .padding(8.dp),
            )
        }
        bundle.productBundleItems.forEach { item ->
            Text(
                item.name,
                Modifier.clickable {
                    val chosenItems = view.chosenItems + (view.selectedBox to item)
                    val complete = (0 until bundle.maxItems).all { it in chosenItems }
                    view = view.copy(
                        chosenItems = chosenItems,
                        selectedColor = item,
                        selectedBox = (view.selectedBox + 1).coerceAtMost(bundle.maxItems - 1),
                        buttonBehavior = if (complete) ProductAction.ADD_CART else ProductAction.CHOOSE_COLOR,
                    )
                }.padding(vertical = 8.dp),
            )
        }
        if (view.buttonBehavior == ProductAction.ADD_CART) {
            Button({
                onAddToBasket((0 until bundle.maxItems).map { box ->
                    (view.chosenItems.getValue(box) as ProductBundleItemState).let { BundleProductCheckoutItem(it.id, it.name, it.sku) }
                })
            }) { Text(stringResource(R.string.basket_add)) }
        }
    }
}
