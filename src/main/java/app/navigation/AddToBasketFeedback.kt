/*
 * Turns the outcome of an add-to-basket action into feedback for the user: a dialog for sold-out
 * items and for login, and short toasts for the other statuses. Every branch casts the held
 * ContentFragment to VennActivityBinding to reach its activity, so the instance passed in must
 * also be of that type or a ClassCastException is thrown. A result that matches no branch shows
 * nothing.
 */
package app.navigation

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.dorravex.kaiia.R
import com.dorravex.model.config.OverrideStringKey
import app.basket.ProductActionResult as AddToBasketResult
import app.basket.AddToBasketStatus
import app.basket.RequireLogin
import app.venn.host.VennActivityBinding
import app.config.ConfigHolder
import app.util.showSimpleDialog

class AddToBasketFeedback(private val commonDialogs: ContentFragment) {

    fun showAddToBasketResult(addToBasketResult: AddToBasketResult) {
        // Statuses are compared by equality, while RequireLogin is matched by type, so any
        // RequireLogin instance reaches the login dialog whatever it carries.
        when {
            addToBasketResult == AddToBasketStatus.OutOfStock -> {
                (commonDialogs as VennActivityBinding).activity.showSimpleDialog(
                    R.string.sold_out,
                    R.string.we_are_very_sorry_but_this_product_is_out_of_stock
                )
            }

            addToBasketResult == AddToBasketStatus.LowInStock -> {
                Toast.makeText(
                    (commonDialogs as VennActivityBinding).activity,
                    R.string.low_in_stock,
                    Toast.LENGTH_SHORT
                ).show()
            }

            addToBasketResult == AddToBasketStatus.Added -> {
                val c = (commonDialogs as VennActivityBinding)
                // An Android override string keyed by addToBasketToastMessage replaces the default
                // text. If the override map, its android section or that key is missing, message
                // is null and added_to_basket is shown.
                val override = (c.vennConfig as ConfigHolder).getConfig().overrideStrings
                val message = override
                    ?.android
                    ?.get(OverrideStringKey.addToBasketToastMessage.name)
                Toast.makeText(
                    c.activity,
                    message ?: c.activity.getString(R.string.added_to_basket),
                    Toast.LENGTH_SHORT
                ).show()
            }

            addToBasketResult == AddToBasketStatus.AlreadyPurchased -> {
                Toast.makeText(
                    (commonDialogs as VennActivityBinding).activity,
                    R.string.error_item_already_purchased,
                    Toast.LENGTH_SHORT
                ).show()
            }

            addToBasketResult is RequireLogin -> {

                val activity = (commonDialogs as VennActivityBinding).activity
                // Both buttons only dismiss the dialog.
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.requires_login_dialog_title))
                    .setMessage(activity.getString(R.string.requires_login_dialog_message))
                    .setNegativeButton(
                        R.string.cancel
                    ) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(
                        R.string.log_in
                    ) { dialog, _ -> dialog.dismiss() }
                    .show()

            }

            addToBasketResult == AddToBasketStatus.NoSubscribe -> {
                Toast.makeText(
                    (commonDialogs as VennActivityBinding).activity,
                    R.string.no_select_subscribe_label,
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }
}
