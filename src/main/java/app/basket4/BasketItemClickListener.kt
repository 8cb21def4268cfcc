/*
 * Handles clicks on a basket item, chosen by the action code given at construction: code 0 calls
 * U1 with the item's router and product id, and any other code toggles a bookmark and then shows a
 * short "added to wishlist" toast.
 */
package app.basket4

import android.view.View
import android.widget.Toast
import wishlist.WishlistRepository
import com.dorravex.kaiia.R

class BasketItemClickListener(
    private val itemView: BasketItemView2,
    private val action: Int
)  : View.OnClickListener {

    override fun onClick(view: View?) {

        when(action){
            // Only this exact value, 0, takes this branch, so every other action code falls
            // through to the bookmark toggle.
            VIEW -> kotlin.jvm.internal.p_2.U1(itemView.router, itemView.basketItem.product.id)
            else -> {
                (itemView.bookmarkRepository as WishlistRepository).toggleBookmark(
                    productId = itemView.basketItem.product.id,
                    variationId = itemView.basketItem.product.variations.firstOrNull()?.variationId
                )
                // The toast shows after every toggle, whatever state the bookmark ends up in.
                Toast.makeText(
                    itemView.context,
                    R.string.added_to_wishlist,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object{
        private const val VIEW = 0
    }
}
