/*
 * Draws a horizontal product cell in three parts: an image on the left, a column with name, price
 * and an optional note in the middle, and the shared footer on the right. The theme is optional,
 * and each themed value is read through safe calls. When no image height is themed, the height
 * falls back to DefaultImageHeight. That one height sets both the row height and the image width,
 * so the image fills a square slot.
 */
package app.product.cell5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.prefs.ScreenOrigin
import app.product.cell1.ProductCellFooter
import app.product.cell3.ProductListener
import app.product.cell8.ProductCellImage
import app.theming.ThemedText
import app.theming.border.themedBorder
import app.theming.themedBackground
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Fallback image and row height in dp, used when the theme gives no image height.
 */
const val DefaultImageHeight = 147f

@Composable
fun ProductCell(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: ProductListener,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isSelected: Boolean,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit
) {
    // An image theme height of 120 gives 120f. A null theme, image or height gives 147f.
    val imageHeight = theme?.image?.height?.toFloat() ?: DefaultImageHeight

    // Fixes the whole row to the image height, so the text column and the footer are held to that
    // height too.
    val finalPlacementModifier = modifier.height(imageHeight.dp)
        .themedBackground(theme?.backgroundColor)
        .themedBorder(theme?.borderStyle)

    Row(
        modifier = finalPlacementModifier
    ) {
        // The width equals the row height, so the image sits in a square slot, 147 by 147 dp by
        // default.
        ProductCellImage(
            modifier = Modifier.fillMaxHeight(1f).width(imageHeight.dp),
            contentScale = if (ImageTheme.Scale.FILL == theme?.image?.scale) {
                ContentScale.Crop
            } else {
                ContentScale.Fit
            },
            alignment = rm.b.w,
            theme = theme,
            state = state,
            screenOrigin = screenOrigin,
            options = options
        )

        // Weight 1 with fill makes the column take whatever width is left after the image and the
        // footer are measured.
        Column(
            modifier = Modifier.fillMaxHeight(1f)
                .weight(
                    weight = 1f,
                    fill = true
                )
        ) {
            // The name is always shown. The price below appears only when currentPrice is
            // OriginalPrice, and then it shows the lowest variation price. Other price states show
            // no price text.
            ThemedText(
                text = state.productName,
                theme = theme?.title,
                selectable = false
            )

            (state.currentPrice as? PriceState.OriginalPrice)?.let { price ->
                ThemedText(
                    text = price.lowestPricedVariationPrice,
                    theme = theme?.currentPrice?.notDiscounted,
                    selectable = false
                )

                // The note is nested in the price block, so it stays hidden for other price states
                // even when set. When shown, it takes one to two lines.
                state.note?.let { note ->
                    ThemedText(
                        maxLines = 2,
                        minLines = 1,
                        text = note,
                        theme = theme?.attributeDescription,
                        selectable = false
                    )
                }
            }
        }

        // The footer receives the cell's own listener and callbacks, so quantity and wishlist
        // actions are handled by whoever supplied them.
        ProductCellFooter(
            modifier = Modifier.fillMaxHeight(1f),
            state = state,
            theme = theme,
            options = options,
            listener = interactionListener,
            onQuantityUpdated = onQuantityUpdated,
            onAddToWishlistClicked = onAddToWishlistClicked,
            isSelected = isSelected
        )
    }
}
