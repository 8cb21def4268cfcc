/*
 * Handles clicks on the blog post screen: kind 0 passes the router to p_2.P1, and any other kind
 * adds the view model's first product to the basket and shows a short confirmation toast.
 */
package app.storefront.web

import android.view.View
import android.widget.Toast
import com.dorravex.kaiia.R
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.OverrideStringKey
import di.ConfigHolder
import kotlin.jvm.internal.p_2

class ClickActionListener(
    val screen: BlogPostFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                p_2.P1(screen.router, false, 3)
            }

            else -> {
                // Only the first item of the state flow's current list is used, so an empty list
                // gives null and skips the basket call.
                val selectedProduct: Product? = screen.viewModel.value.stateFlow.value.firstOrNull()

                if (selectedProduct != null) {
                    // The id of the first in-stock variation is passed, or an empty string when no
                    // variation is in stock.
                    p_2.U0(
                        screen.viewModel.value.basketRepository,
                        selectedProduct,
                        selectedProduct.firstVariationInStock?.variationId ?: "",
                        0,
                        null,
                        null,
                        null,
                        true,
                        44,
                    )
                }

                // The toast shows even when no product was added. Its text is the android override
                // string stored under the addToBasketToastMessage key, and falls back to the
                // added_to_basket resource.
                Toast.makeText(
                    screen.context,
                    (screen.vennConfig as ConfigHolder)
                        .getInfoConfig()
                        .overrideStrings
                        ?.android
                        ?.get(OverrideStringKey.addToBasketToastMessage.name)
                        ?: screen.context?.getString(R.string.added_to_basket),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
