/*
 * Draws one product in a list as either a vertical card, built by verticalCard, or a horizontal
 * row of fixed height, built by renderDetails; renderProductCell picks between them by
 * orientation. In the row, the product image sits on the left. Next to it are the brand, name,
 * variation and note labels, with an optional wishlist button at the top and renderPriceSection
 * pinned to the bottom. The price section shows the current price and, when discounted, the
 * struck-through original price and the percentage, with basket controls on the right. Flags in
 * ProductCellOptions switch each control on or off, and a null theme gives every label a null
 * theme.
 */
package productcell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.ProductCellThemeActions
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import app.productlist.addToBasket
import basket.quantity.quantityPicker
import kotlin.jvm.internal.p_2
import app.prefs.ScreenOrigin
import product.image.ProductCellImage
import product.interaction.InteractionListener
import product.ui.discountText
import product.ui.isDiscounted
import product.ui.priceText
import product.ui.priceTheme
import product.ui.wishlist
import product.vertical.verticalCard
import ui.border.themedBorder
import ui.components.LabelText
import ui.components.themedBackground

// Fixed height of a horizontal product cell.
val ROW_HEIGHT = 115.dp

/**
 * Lays out the price texts in a left column and the basket controls on the right; quantity changes
 * from either control are passed to onQuantityUpdated.
 */
@Composable
fun renderPriceSection(
    state: ProductState,
    theme: ProductCellTheme?,
    interactionListener: InteractionListener,
    options: ProductCellOptions,
    onQuantityUpdated: (ProductState, Int) -> Unit
) {
    // A single Row, so the quantity picker and add-to-basket button can both appear side by side
    // when both are enabled and the quantity is known.
    Row {
        Column(verticalArrangement = Arrangement.Bottom) {
            LabelText(
                text = priceText(state.currentPrice),
                theme = theme?.let { priceTheme(it, state.currentPrice) }
            )
            // The casts below hold only while isDiscounted is true solely for an OriginalPrice
            // whose discountState is Discounted; any other shape makes them throw
            // ClassCastException during composition.
            if (isDiscounted(state.currentPrice)) {
                Row {
                    LabelText(
                        text = discountText((state.currentPrice as PriceState.OriginalPrice).discountState),
                        theme = theme?.originalPrice?.let {
                            // The original-price theme is copied with a strikethrough decoration,
                            // so the theme object passed in stays as it was.
                            it.copy(textStyle = it.textStyle.copy(decoration = "strikethrough"))
                        }
                    )
                    LabelText(
                        text = stringResource(R.string.product_row_description_discount_format_separator),
                        theme = theme?.discountPercentage
                    )
                    LabelText(
                        text = stringResource(
                            R.string.product_row_description_discount_percentage_format,
                            ((state.currentPrice as PriceState.OriginalPrice).discountState
                                as ProductDiscountState.Discounted).percentage
                        ),
                        theme = theme?.discountPercentage
                    )
                }
            }
        }
        // The weighted spacer takes all width the price column and controls leave over, pushing
        // the controls to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        (state.basketQuantity as? ProductQuantityState.Known)?.let {
            // The picker needs both a Known basket quantity and the option; with an unknown
            // quantity it is skipped even when enabled.
            if (options.isQuantityPickerEnabled) {
                quantityPicker(
                    state = state,
                    interactionListener = interactionListener,
                    onQuantityUpdated = onQuantityUpdated
                )
            }
        }
        // Shown regardless of basketQuantity, unlike the quantity picker above.
        if (options.isAddToBasketEnabled) {
            addToBasket(
                state = state,
                interactionListener = interactionListener,
                iconSize = 28,
                theme = theme,
                onQuantityUpdated = onQuantityUpdated
            )
        }
    }
}

/**
 * Builds the horizontal cell: image, then a column whose top row holds the texts and wishlist
 * button and whose bottom holds the price section.
 */
@Composable
fun renderDetails(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: InteractionListener,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit
) {
    // The fixed ROW_HEIGHT bounds the inner Column, which lets its weighted spacer fill the
    // leftover height.
    Row(
        modifier = modifier
            .height(ROW_HEIGHT)
            .themedBackground(theme?.backgroundColor)
            .themedBorder(theme?.borderStyle)
    ) {
        BoxWithConstraints {
            ProductCellImage(theme = theme, options = options, state = state, screenOrigin = screenOrigin)
        }
        // Gets the width left after the image.
        Column {
            Row(modifier = Modifier.wrapContentHeight()) {
                // Weights split the width left after the wishlist button 7:1 between texts and
                // spacer; with 160 dp left, the texts get 140 dp and the spacer 20 dp.
                Column(modifier = Modifier.weight(7f)) {
                    LabelText(text = state.brandName, theme = theme?.title)
                    LabelText(text = state.productName, theme = theme?.subtitle)
                    (state.basketQuantity as? ProductQuantityState.Known)?.variationName?.let {
                        LabelText(text = it, theme = theme?.variation)
                    }
                    // The note is cut to one line with an ellipsis so it cannot push the price
                    // section out of the fixed height.
                    state.note?.let {
                        LabelText(
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            text = it,
                            theme = theme?.attributeDescription
                        )
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                if (options.isAddToWishlistEnabled) {
                    wishlist(
                        state = state,
                        interactionListener = interactionListener,
                        iconSize = 28,
                        // The wishlist button is drawn without the cell's background and with default actions.
                        theme = theme?.copy(
                            backgroundColor = null,
                            actions = ProductCellThemeActions()
                        ),
                        onAddToWishlistClicked = onAddToWishlistClicked
                    )
                }
            }
            // Takes whatever height the texts leave, so the price section always sits at the
            // bottom of the row.
            Spacer(modifier = Modifier.weight(1f))
            renderPriceSection(
                state,
                theme,
                interactionListener,
                options,
                onQuantityUpdated
            )
        }
    }
}

/**
 * Draws price and discount as a full-width column, aligning each line by the textAlignment of the
 * theme that priceTheme picks for the current price.
 */
@Composable
fun renderPrice(state: ProductState, theme: ProductCellTheme?) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null theme or null alignment falls back to Start, the same as LabelAlignment.Start.
        val horizontalAlignment = when (theme?.let { priceTheme(it, state.currentPrice) }?.textAlignment) {
            LabelAlignment.Center -> Alignment.CenterHorizontally
            LabelAlignment.End -> Alignment.End
            LabelAlignment.Start -> Alignment.Start
            null -> Alignment.Start
        }
        LabelText(
            modifier = Modifier.align(horizontalAlignment),
            text = priceText(state.currentPrice),
            theme = theme?.let { priceTheme(it, state.currentPrice) }
        )

        if (isDiscounted(state.currentPrice)) {
            // The discount line uses the same price-theme alignment as the price, so both lines
            // line up.
            val discountAlignment = when (theme?.let { priceTheme(it, state.currentPrice) }?.textAlignment) {
                LabelAlignment.Center -> Alignment.CenterHorizontally
                LabelAlignment.End -> Alignment.End
                LabelAlignment.Start -> Alignment.Start
                null -> Alignment.Start
            }
            // Left padding comes from the price theme's padding, or 4 when the theme or its
            // padding is null; with no theme, the discount row starts 4 from the left edge.
            val startPadding = theme?.let {
                priceTheme(it, state.currentPrice)
            }?.padding?.left ?: 4
            Row(
                modifier = p_2.o2(Modifier.align(discountAlignment), Padding(left = startPadding)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same cast rule as in renderPriceSection: the branch relies on isDiscounted
                // having confirmed an OriginalPrice with a Discounted state.
                LabelText(
                    text = discountText((state.currentPrice as PriceState.OriginalPrice).discountState),
                    theme = theme?.originalPrice?.let {
                        it.copy(textStyle = it.textStyle.copy(decoration = "strikethrough"))
                    }
                )
                LabelText(
                    text = stringResource(R.string.product_row_description_discount_format_separator),
                    theme = theme?.discountPercentage
                )
                LabelText(
                    text = stringResource(
                        R.string.product_row_description_discount_percentage_format,
                        ((state.currentPrice as PriceState.OriginalPrice).discountState
                            as ProductDiscountState.Discounted).percentage
                    ),
                    theme = theme?.discountPercentage
                )
            }
        }
    }
}

/**
 * Entry point: chooses the layout by orientation and passes the same state, listener, options,
 * theme and callbacks on.
 */
@Composable
fun renderProductCell(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: InteractionListener,
    orientation: ProductCardOrientation,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isSelected: Boolean,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit
) {
    when (orientation) {
        ProductCardOrientation.VERTICAL -> {
            // Only the vertical card receives isSelected; the horizontal layout does not use it.
            verticalCard(
                modifier = modifier,
                state = state,
                interactionListener = interactionListener,
                options = options,
                theme = theme,
                isSelected = isSelected,
                screenOrigin = screenOrigin,
                onQuantityUpdated = onQuantityUpdated,
                onAddToWishlistClicked = onAddToWishlistClicked
            )
        }

        ProductCardOrientation.HORIZONTAL -> {
            // The horizontal row is forced to full width on top of the caller's modifier.
            renderDetails(
                modifier = modifier.fillMaxWidth(),
                state = state,
                interactionListener = interactionListener,
                options = options,
                theme = theme,
                screenOrigin = screenOrigin,
                onQuantityUpdated = onQuantityUpdated,
                onAddToWishlistClicked = onAddToWishlistClicked
            )
        }

        else -> {}
    }
}
