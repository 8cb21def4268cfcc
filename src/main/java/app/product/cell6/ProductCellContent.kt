/*
 * Renders two Compose product-cell layouts. The standard one shows the name, a price or a sold-out
 * label, discount details, an optional add-to-basket button and metafield tags. The charity one
 * shows a title metafield, an optional remove button, the name, the variation, a note, a bid-time
 * metafield and a price-and-actions footer. Both place their blocks in a ConstraintLayout, each
 * block linked below the one before it and aligned to the parent's start edge. Option flags decide
 * which buttons appear, the nullable theme supplies every text style, and listener and
 * onQuantityChange go unchanged to the button composables.
 */
package app.product.cell6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import basket.AddToBasketButton
import cart.ProductCellActions
import cart.ProductPrice
import cart.RemoveFromCartButton
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import common.Text
import common.formatFromPrice
import common.shouldShowFromPrice
import app.di.InfoConfigRepository2
import kotlin.jvm.internal.p_2
import locals.LocalConfigRepository
import app.product.cell3.ProductListener

/**
 * The title is capped at two lines with an ellipsis. The details column is linked to the title's
 * bottom, so a two-line name pushes the price row and tags down.
 */
@Composable
fun ProductCellContent(
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    listener: ProductListener,
    onQuantityChange: (ProductState, Int) -> Unit,
) {
    ConstraintLayout {
        val (title, details) = createRefs()

        Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            text = state.productName,
            style = theme?.subtitle,
            isHtml = false,
        )

        Column(
            modifier = Modifier.constrainAs(details) {
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
            },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label appears only when an item is out of stock and cannot be restocked. A
                // restockable out-of-stock item still shows its price and basket button. This
                // branch also skips the spacer and the button.
                if (state.isOutOfStock && !state.isRestockable) {
                    Text(text = "SOLD OUT", style = theme?.currentPrice?.notDiscounted, isHtml = false)
                } else {
                    // The cast is unchecked, so the local config repository must be an
                    // InfoConfigRepository2 here.
                    val showFromPrice = (LocalConfigRepository.current as InfoConfigRepository2).infoConfig.showFromPrice
                    // If the from-price applies but cheapestSellingPlan is null, price becomes
                    // null. The Text below then falls back to the original price, the same result
                    // as the else branch.
                    val price = if (shouldShowFromPrice(showFromPrice, state.variations, state.cheapestSellingPlan?.price)) {
                        state.cheapestSellingPlan?.let {
                            formatFromPrice(it, stringResource(R.string.price_card_from_label), state.cheapestPrice)
                        }
                    } else {
                        state.currentPrice.originalPrice
                    }
                    // The style follows currentPrice.isDiscounted whatever text was chosen above,
                    // so a from-price can still get the discounted style.
                    Text(
                        text = price ?: state.currentPrice.originalPrice,
                        style = if (state.currentPrice.isDiscounted) theme?.currentPrice?.discounted else theme?.currentPrice?.notDiscounted,
                        isHtml = false,
                    )

                    (state.currentPrice as? PriceState.OriginalPrice)?.let { originalPriceState ->
                        if (originalPriceState.discountState is ProductDiscountState.Discounted) {
                            // Previous price is shown struck through next to the discounted one
                            Text(
                                text = (originalPriceState.discountState as ProductDiscountState.Discounted).originalPrice,
                                style = theme?.originalPrice?.let {
                                    // This reuses the theme's original-price style, adds a
                                    // strikethrough and sets top padding to 0. If the theme has no
                                    // originalPrice style, the result is a null style.
                                    it.copy(
                                        textStyle = it.textStyle.copy(decoration = "strikethrough"),
                                        padding = it.padding.copy(top = 0),
                                    )
                                },
                                isHtml = false,
                            )
                            // The percentage comes from the same Discounted state checked just
                            // above, so both casts here succeed.
                            Text(
                                text = stringResource(
                                    R.string.product_row_description_discount_percentage_format,
                                    ((state.currentPrice as PriceState.OriginalPrice).discountState as ProductDiscountState.Discounted).percentage,
                                ),
                                style = theme?.discountPercentage,
                                isHtml = false,
                            )
                        }
                    }

                    // The weighted spacer takes the leftover width of the full-width row, which
                    // pushes the add-to-basket button to the row's end.
                    Spacer(Modifier.weight(1f))

                    if (options.isAddToBasketEnabled) {
                        AddToBasketButton(
                            modifier = Modifier.size(32.dp),
                            state = state,
                            listener = listener,
                            theme = theme,
                            onQuantityChange = onQuantityChange,
                        )
                    }
                }
            }

            // The tag row appears only when the theme defines metafieldTags. Its padding defaults
            // to 4 on each side when the tags theme is missing. Every metafield becomes a tag, and
            // a null value shows as empty text.
            theme?.metafieldTags?.let { tags ->
                LazyRow(
                    modifier = p_2.o2(Modifier.fillMaxWidth(), tags.theme?.padding ?: Padding(4, 4, 4, 4)),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    items(state.metaFields) { metaField ->
                        Text(text = metaField.value.orEmpty(), style = tags.theme)
                    }
                }
            }
        }
    }
}

/**
 * When the remove button is enabled, the header's end is tied to the button's start, so the title
 * row stops short of the button.
 */
@Composable
fun ChartityProductCellContent(
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    listener: ProductListener,
    onQuantityChange: (ProductState, Int) -> Unit,
) {
    ConstraintLayout {
        // The removeButton ref is always created, but it is only constrained and drawn when the
        // option is on. Every constraint that mentions it is guarded by the same flag.
        val (header, name, removeButton, details, footer) = createRefs()

        Row(
            modifier = (Modifier.constrainAs(header) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(if (options.isRemoveCartButtonEnabled) removeButton.start else parent.end)
            }).wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the first metafield with this key is shown. If there is no match or its value
            // is null, the header row stays empty.
            state.metaFields.firstOrNull { it.key == "product-charity-key-title" }?.value?.let { value ->
                Text(text = value, style = theme?.attributeDescription, isHtml = false)
            }
        }

        if (options.isRemoveCartButtonEnabled) {
            Row(
                modifier = (Modifier.constrainAs(removeButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }).wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spacer inside this row places the button at the row's end.
                Spacer(Modifier.weight(1f))
                RemoveFromCartButton(
                    modifier = Modifier,
                    state = state,
                    listener = listener,
                    onQuantityChange = onQuantityChange,
                )
            }
        }

        Text(
            modifier = Modifier.constrainAs(name) {
                // With the remove button enabled, the name is placed below the button rather than
                // below the header.
                top.linkTo(if (options.isRemoveCartButtonEnabled) removeButton.bottom else header.bottom)
                start.linkTo(parent.start)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            text = state.productName,
            style = theme?.subtitle,
            isHtml = false,
        )

        Column(
            modifier = Modifier.constrainAs(details) {
                top.linkTo(name.bottom)
                start.linkTo(parent.start)
            },
        ) {
            // The variation name and note appear only when basket quantity is Known, and the note
            // only when it is non-null. Otherwise the column holds just the bid time, if there is
            // one.
            val known = state.basketQuantity as? ProductQuantityState.Known
            if (known != null) {
                Text(
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    text = known.variationName,
                    style = theme?.variation,
                    isHtml = false,
                )
                state.note?.let {
                    Text(
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        text = it,
                        style = theme?.attributeDescription,
                        isHtml = false,
                    )
                }
            }

            // The bid time is shown whatever the quantity state is, taken from the first metafield
            // with this key.
            state.metaFields.firstOrNull { it.key == "user-bid-time" }?.value?.let { value ->
                Text(text = value, style = theme?.attributeDescription, isHtml = false)
            }
        }

        // The footer sits below the details column. The price is at the start, and the spacer
        // pushes the actions to the end, aligned to the row's bottom.
        Row(
            modifier = Modifier.constrainAs(footer) {
                top.linkTo(details.bottom)
                start.linkTo(parent.start)
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProductPrice(state = state, theme = theme)
            Spacer(Modifier.weight(1f))
            ProductCellActions(
                modifier = Modifier.align(Alignment.Bottom),
                state = state,
                theme = theme,
                options = options,
                listener = listener,
                onQuantityChange = onQuantityChange,
            )
        }
    }
}
