/*
 * Draws a wishlist button, aligned with AppHelpers.topEndAlignment inside the given scope, but
 * only when options.isAddToWishlistEnabled is true; otherwise it draws nothing. The button
 * receives the product state, the toggle listener, the click callback and the theme stored at
 * construction.
 */
package app.product.cell

import androidx.compose.ui.Modifier
import badges.ProductBadgeComposables
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.functional.TriFunction
import paging.util.AppHelpers
import i0.w_2
import app.product.cell3.ProductListener
import app.compose.j_2
import app.compose.z_2

class WishlistImageContent(
  private val flags: Int,
  private val state: ProductState,
  private val theme: ProductCellTheme?,
  private val options: ProductCellOptions,
  private val onWishlistToggle: ProductListener?,
  private val onClick: Function1<ProductState?, Unit>?,
  private val showWishlist: Boolean,
) : TriFunction<w_2, j_2, Int, Unit> {
  override fun invoke(
    scope: w_2,
    composer: j_2,
    changed: Int,
  ) {
    var dirty = changed
    if ((changed and 0xe) == 0) {
      dirty = changed or (if ((composer as z_2).g(scope)) 4 else 2)
    }
    // This branch is checked first. When the masked bits equal 18 and I() is true, e0() runs and
    // the wishlist option is never read.
    if ((dirty and 0x5b) == 18 && (composer as z_2).I()) {
      (composer as z_2).e0()
    } else if (options.isAddToWishlistEnabled) {
      val modifier = scope.a(Modifier, AppHelpers.topEndAlignment)
      // Flag bits are repacked for the button: bits in 0x380 stay where they are, while bits
      // shifted down 6 places land in 0x1c00 and 0x380000. For example, flags 0x10000 shifts to
      // 0x400, which falls inside 0x1c00.
      val shifted = flags shr 6
      ProductBadgeComposables.wishlistButton(modifier, state, onWishlistToggle, showWishlist, 0, theme, onClick,
              composer, flags and 0x380 or 0x40040 or (shifted and 0x1c00) or (shifted and 0x380000), 16)
    }
  }
}
