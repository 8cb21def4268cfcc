/*
 * Lays out the bottom action row of a product cell, with an optional add-to-basket button on the
 * start side and an optional wishlist badge on the end side. Both controls are drawn at size 42
 * and share the same product state and listener.
 */
package app.product.cell2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket.AddToBasketButton
import app.product.cell3.ProductListener
import app.wishlist.AddToWishListBadge
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

@Composable
fun BoxScope.ProductCellContent2(
    theme: ProductCellTheme?,
    productState: ProductState,
    vennApiService: ProductListener,
    onAddToBasketClicked: (ProductState, Int) -> Unit,
    options: ProductCellOptions,
    isInWishList: Boolean,
    onWishListClicked: (suspend () -> Unit) -> Unit,
) {
    // Bottom alignment lines up the controls' lower edges, and the 2dp bottom padding lifts the
    // whole row slightly.
    Row(
        modifier = Modifier.padding(bottom = 2.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The `== true` check means a null theme, or null options, hides the basket button.
        if (theme?.options?.isAddToBasketEnabled == true) {
            AddToBasketButton(
                productState = productState,
                vennApiService = vennApiService,
                size = 42,
                theme = theme,
                onAddedToBasketClicked = onAddToBasketClicked,
            )
        }
        // The weighted spacer takes all leftover width, which keeps the badge at the end even when
        // the button is hidden.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        // Wishlist visibility comes from the options parameter rather than theme.options, so it
        // does not depend on theme being non-null.
        if (options.isAddToWishlistEnabled) {
            AddToWishListBadge(
                productState = productState,
                vennApiService = vennApiService,
                isInWishList = isInWishList,
                size = 42,
                theme = theme,
                onWishListClicked = onWishListClicked,
            )
        }
    }
}
