/*
 * Handles the confirm button of a quantity picker. The picked number goes to the dialog's
 * onSelected callback when one is set, otherwise to the basket repository, and the dialog is
 * dismissed in both cases.
 */
package app.navigation

import android.view.View
import android.widget.NumberPicker
import app.ui.binding.numberPicker
import com.dorravex.model.shared.product.ProductQuantityState
import app.navigation.QuantityPickerDialog

internal class DialogButtonClickListener(
    private val dialog: QuantityPickerDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Without a callback, the item is added only when its basket quantity is Known and has a
        // variation id; otherwise nothing is saved. The selling plan id is passed as subscribe_id
        // and is null when absent.
        dialog.onSelected.let {
           it?.invoke((dialog.binding.numberPicker as NumberPicker).value)
        }?: run {
            (dialog.getData().basketQuantity as? ProductQuantityState.Known)
                ?.variationId
                ?.let {
                    dialog.basketRepository.addToBasket(
                        productId = dialog.getData().id,
                        variationId = it,
                        quantity = (dialog.binding.numberPicker as NumberPicker).value,
                        note = dialog.getData().note,
                        subscribe_id = (dialog.getData().basketQuantity as? ProductQuantityState.Known)
                            ?.sellingPlanId
                    )
                }
        }
        dialog.dismiss()
    }
}
