/*
 * Acts as one function object whose behaviour depends on kind. Kinds 0 and 1 place a placeable
 * offset by a scroller value. Kind 2 adds a HostedFragment under a tag, kind 3 emits a category
 * grid block, and any other kind builds and fills a basket cell view for a Context. The
 * constructors only store the five captured values, and invoke casts each one to the type its
 * branch expects, so a value of the wrong type for the chosen kind fails with ClassCastException.
 * Kinds 0 and 1 go through placeChildren; the basket branch returns the built view, and the others
 * return Unit.
 */
package app.ui.compose3
import androidx.fragment.app.FragmentManager
import y0.*

import android.content.Context
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import basketcells.DetailedBasketCell
import basketcells.StandardBasketCell
import basketdata.BasketItem
import basketstate.BasketStates
import categorygrid.CategoryGridItemContent
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.ui.basket.QuantityPickerView
import com.dorravex.ui.product.card.legacy.BookmarkView
import config.DefaultVennConfig
import events.EventLocation
import listeners.CellClickListener
import listeners.QuantityListener
import pricing.DefaultCurrencyHandler
import screens.HostedFragment
import views.BaseCellView
import views.ViewVisibility
import app.compose.q3_2
import androidx.compose.runtime.internal.composableLambdaInstance

// The captured values mean different things depending on kind.
class BasketCellLambda : Function1<Any?, Any?> {

    /**
     * Chooses the branch in invoke and placeChildren: 0 and 1 place, 2 adds a fragment, 3 emits a
     * grid, and every other value builds a basket cell.
     */
    val kind: Int

    /**
     * Cast by kind to a c2.o0_2 scope for 0 and 1, a FragmentManager for 2, a map entry for 3 and
     * a DefaultVennConfig otherwise.
     */
    val primary: Any?

    val secondary: Any?

    val position: Int

    /**
     * A c2.a1_2 placeable for 0 and 1, the HostedFragment for 2, a Function1 for 3 and the basket
     * state for the cell branch. For the cell branch, position is the item's index; kind 2 passes
     * it to transaction.e, and kinds 0, 1 and 3 pass it on unchanged.
     */
    val tertiary: Any?

    constructor(primary: Any?, secondary: Any?, position: Int, tertiary: Any?, kind: Int) {
        // Both constructors store the same five fields and differ only in whether position comes
        // before or after tertiary in the parameter list.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.position = position
        this.tertiary = tertiary
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.position = position
    }

    /**
     * Only kinds 0 and 1 reach this through invoke; kind 0 takes the horizontal path and any other
     * kind the vertical one, each casting secondary to its own type. Both build cursorRect with
     * y.b.y, give it to scroller.b with position and one size of the placeable, then place the
     * placeable through c2.z0_2.e using the negated scroller.a().
     */
    fun placeChildren(measureScope: c2.z0_2) {
        when (kind) {
            0 -> {
                val scope = primary as c2.o0_2
                val scrollModifier = secondary as o0_2
                val cursorOffset = scrollModifier.d
                val transformedText = scrollModifier.e
                // f is called on every placement and may return null; then layoutResult is null
                // and is passed to y.b.y as such.
                val proxy = scrollModifier.f.invoke() as c2_2?
                val layoutResult = proxy?.a
                // Only the horizontal path reads the layout direction; the vertical path always
                // passes false instead.
                val isRtl = scope.getLayoutDirection() == x2.m_2.Rtl
                val placeable = tertiary as c2.a1_2
                val cursorRect = y.b.y(scope, cursorOffset, transformedText, layoutResult, isRtl, placeable.a)
                val orientation = f0.d1_2.Horizontal
                val width = placeable.a
                val scroller = scrollModifier.c
                // scroller.a() is read only after this call, so the placement below uses whatever
                // it returns once scroller.b has run with this cursorRect.
                scroller.b(orientation, cursorRect, position, width)
                // The negated scroller.a() goes in the third argument and 0 in the fourth; the
                // vertical branch swaps them.
                c2.z0_2.e(measureScope, placeable, bx.c_2.c(-scroller.a()), 0)
            }
            else -> {
                val scope = primary as c2.o0_2
                val scrollModifier = secondary as g2_2
                val cursorOffset = scrollModifier.d
                val transformedText = scrollModifier.e
                val proxy = scrollModifier.f.invoke() as c2_2?
                val layoutResult = proxy?.a
                val placeable = tertiary as c2.a1_2
                val cursorRect = y.b.y(scope, cursorOffset, transformedText, layoutResult, false, placeable.a)
                val orientation = f0.d1_2.Vertical
                // The vertical path hands placeable.b_2 to the scroller where the horizontal one
                // uses placeable.a.
                val height = placeable.b_2
                val scroller = scrollModifier.c
                scroller.b(orientation, cursorRect, position, height)
                // Mirror of the horizontal placement: 0 in the third argument and the negated
                // scroller.a() in the fourth.
                c2.z0_2.e(measureScope, placeable, 0, bx.c_2.c(-scroller.a()))
            }
        }
    }

    /**
     * p1 must match the kind: a c2.z0_2 for 0 and 1, a FragmentContainerView for 2, a k0.z_2 for 3
     * and a Context for any other kind. The result is Unit except in the cell branch, which
     * returns the BaseCellView it builds.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                placeChildren(p1 as c2.z0_2)
                return Unit
            }
            1 -> {
                placeChildren(p1 as c2.z0_2)
                return Unit
            }
            2 -> {
                p1 as FragmentContainerView
                val fragmentManager = primary as FragmentManager
                val tag = secondary as String
                // The transaction is built only when fragmentManager.C(tag) returns null, so once
                // that call returns a value for this tag, further invocations add nothing.
                if (fragmentManager.C(tag) == null) {
                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                    // position is the first argument, next to the fragment and the tag;
                    // transaction.i() is called only after this.
                    transaction.e(position, tertiary as HostedFragment, tag)
                    transaction.i()
                }
                return Unit
            }
            3 -> {
                val gridScope = p1 as k0.z_2
                val entry = primary as Map.Entry<*, *>
                // entry.value must be a List, and its size goes to h3.g_2.m with a composable
                // lambda built from the entry, the grid config, the callback and position. An
                // empty list passes 0.
                h3.g_2.m(
                    gridScope,
                    (entry.value as List<*>).size,
                    composableLambdaInstance(
                        -1829739010,
                        true,
                        CategoryGridItemContent(entry, secondary as VCategoryGrid, tertiary as Function1<*, *>, position, 0)
                    )
                )
                return Unit
            }
            else -> {
                val context = p1 as Context
                val vennConfig = primary as DefaultVennConfig
                // The standard cell is used only when basketV2 is off and basketCellStyle is
                // exactly "standard". For example, basketV2 true with "standard" still gives the
                // detailed cell, and so does any other style string.
                val cellStyle = if (!vennConfig.layoutConfig().basketV2 && vennConfig.layoutConfig().basketCellStyle == "standard") {
                    0
                } else {
                    1
                }
                // Both cell styles request their product images for this CART location.
                val location = EventLocation.CART
                val itemView: BaseCellView
                if (cellStyle == 0) {
                    val cell = StandardBasketCell(context)
                    itemView = cell
                    val basketItem = secondary as BasketItem
                    // True only for the final index: with 3 items, position 2 gives true. With an
                    // empty basket, size minus one is -1, so no non-negative position matches.
                    val isLast = position == BasketStates.current(tertiary as q3_2).items.size - 1
                    // Bookmark settings come from the cell's own vennConfig, not from the primary
                    // config that chose the style. Only the "text" and "icon" styles set anything
                    // up; any other value leaves both bookmark views as the cell created them.
                    if ((cell.vennConfig as DefaultVennConfig).layoutConfig().basketBookmarks) {
                        val basketBookmarkStyle = (cell.vennConfig as DefaultVennConfig).layoutConfig().basketBookmarkStyle
                        if (basketBookmarkStyle == "text") {
                            // This branch is reached only when basketBookmarks is true, so the
                            // value passed to setVisible here is true.
                            val basketBookmarks = (cell.vennConfig as DefaultVennConfig).layoutConfig().basketBookmarks
                            ViewVisibility.setVisible(cell.binding.bookmarkTextView, basketBookmarks)
                            cell.binding.bookmarkTextView.setOnClickListener(CellClickListener(14, itemView, basketItem))
                        } else if (basketBookmarkStyle == "icon") {
                            val bookmarkView = cell.binding.bookmarkView as BookmarkView
                            val id = basketItem.product.id
                            // The first variation of the product is used, not the selected one; if
                            // there are no variations, null is passed as the variation id.
                            val firstVariation = basketItem.product.variations.firstOrNull() as ProductVariationConfig?
                            bookmarkView.setProduct(id, firstVariation?.variationId)
                            ViewVisibility.setVisible(
                                cell.binding.bookmarkView as BookmarkView,
                                (cell.vennConfig as DefaultVennConfig).layoutConfig().basketBookmarks
                            )
                        }
                    }
                    (cell.binding.nameTextView as TextView).setText(basketItem.product.name)
                    // The selected variation supplies the price input, the sale flag, the
                    // variation name and the quantity limit used below.
                    val config = basketItem.selectedVariation()
                    val product = basketItem.product
                    cell.binding.clickableLayout.setOnClickListener(CellClickListener(15, itemView, product))
                    (cell.binding.priceTextView as TextView).setText(
                        cell.localFormat.format(null, (cell.currencyHandler as DefaultCurrencyHandler).currentPrice(product, config))
                    )
                    // The sale flag only picks the text colour here; if the chosen colour is null,
                    // the current text colour stays in place.
                    if (config.isOnSale) {
                        val color = cell.priceColorUtils.saleColor()
                        if (color != null) {
                            (cell.binding.priceTextView as TextView).setTextColor(color.toInt())
                        }
                    } else {
                        val color = cell.priceColorUtils.regularColor()
                        if (color != null) {
                            (cell.binding.priceTextView as TextView).setTextColor(color.toInt())
                        }
                    }
                    (cell.binding.variationTextView as TextView).setText(config.variationName)
                    // Only the first image is loaded; if the list is empty, the image view is left
                    // untouched.
                    val image = y.c_2.productImages(product, cell.imagePreferenceContext, location, cell.vennConfig, false).getOrNull(0) as ImageConfig?
                    if (image != null) {
                        val imageView = cell.binding.imageView as ImageView
                        ii.n_2.loadImage(
                            imageView,
                            image.url,
                            (cell.vennConfig as DefaultVennConfig).layoutConfig().productAspectRatio,
                            400,
                            8
                        )
                    }
                    // 8 and 0 are View.GONE and View.VISIBLE, so the last row hides its divider
                    // and every other row shows it.
                    cell.binding.dividerView.setVisibility(if (isLast) 8 else 0)
                    (cell.binding.quantityView as QuantityPickerView).setupForProduct(product)
                    (cell.binding.quantityView as QuantityPickerView).setMaxQuantity(config.quantity)
                    val quantityView = cell.binding.quantityView as QuantityPickerView
                    val quantity = basketItem.quantity
                    quantityView.setQuantity(quantity)
                    // config.quantity is both the picker maximum and the stock threshold, and the
                    // label shows once quantity reaches it. For example, with a limit of 5, a
                    // quantity of 5 shows it and a quantity of 3 hides it.
                    cell.binding.lowInStockTextView.setVisibility(if (quantity < config.quantity) 8 else 0)
                    (cell.binding.quantityView as QuantityPickerView).setListener(QuantityListener(itemView, product, config, 5))
                } else {
                    if (cellStyle != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    val cell = DetailedBasketCell(context)
                    itemView = cell
                    val basketItem = secondary as BasketItem
                    val isLast = position == BasketStates.current(tertiary as q3_2).items.size - 1
                    // The detailed cell keeps the BasketItem itself, as well as having its views
                    // filled here.
                    cell.basketItem = basketItem
                    // Unlike the standard cell, the bookmark is always set up, without checking
                    // basketBookmarks or its style.
                    val bookmarkView = cell.bookmarkView
                    val id = basketItem.product.id
                    val product = basketItem.product
                    val firstVariation = product.variations.firstOrNull() as ProductVariationConfig?
                    bookmarkView.setProduct(id, firstVariation?.variationId)
                    cell.subtitleTextView.setText(product.getDisplayNameWithVariant(basketItem.selectedVariation()))
                    val config = basketItem.selectedVariation()
                    cell.clickableLayout.setOnClickListener(CellClickListener(16, itemView, product))
                    // The current price goes into both priceTextView and salePriceTextView; the
                    // visibility rules below decide which one shows.
                    val price = cell.localFormat.format(null, (cell.currencyHandler as DefaultCurrencyHandler).currentPrice(product, config))
                    cell.priceTextView.setText(price)
                    cell.salePriceTextView.setText(price)
                    cell.productVariationButton.setTitle(config.variationName)
                    val image = y.c_2.productImages(product, cell.imagePreferenceContext, location, cell.vennConfig, false).getOrNull(0) as ImageConfig?
                    if (image != null) {
                        ii.n_2.loadImage(
                            cell.imageView,
                            image.url,
                            (cell.vennConfig as DefaultVennConfig).layoutConfig().productAspectRatio,
                            400,
                            8
                        )
                    }
                    cell.dividerView.setVisibility(if (isLast) 8 else 0)
                    cell.quantityView.setupForProduct(product)
                    cell.quantityView.setMaxQuantity(config.quantity)
                    val quantity = basketItem.quantity
                    cell.quantityView.setQuantity(quantity)
                    // This is the same rule as in the standard cell, with the comparison written
                    // the other way round.
                    val lowInStock = quantity >= config.quantity
                    cell.lowInStockTextView.setVisibility(if (lowInStock) 0 else 8)
                    cell.quantityView.setListener(QuantityListener(itemView, product, config, 6))
                    // 4 is View.INVISIBLE. On sale, the regular price keeps its space while the
                    // sale, original and discount views show; off sale, only priceTextView is
                    // visible and the three sale views are gone.
                    cell.priceTextView.setVisibility(if (config.isOnSale) 4 else 0)
                    cell.salePriceTextView.setVisibility(if (config.isOnSale) 0 else 8)
                    cell.originalPriceTextView.setVisibility(if (config.isOnSale) 0 else 8)
                    cell.discountAmountTextView.setVisibility(if (config.isOnSale) 0 else 8)
                    if (config.isOnSale) {
                        cell.originalPriceTextView.setText(
                            cell.localFormat.format(null, (cell.currencyHandler as DefaultCurrencyHandler).originalPrice(product, config))
                        )
                        // The percentage text is produced only when basketDisplayPercentageOff is
                        // on; discountCalculated comes from p_2.G1 with the current price first
                        // and the original price second.
                        if ((cell.vennConfig as DefaultVennConfig).featureConfig().basketDisplayPercentageOff) {
                            (cell.currencyHandler as DefaultCurrencyHandler).originalPrice(product, config)
                            val discountCalculated = kotlin.jvm.internal.p_2.G1(
                                (cell.currencyHandler as DefaultCurrencyHandler).currentPrice(product, config),
                                (cell.currencyHandler as DefaultCurrencyHandler).originalPrice(product, config)
                            )
                            // discountCalculated is the format argument of the percentage_off
                            // string. The result is wrapped in a SpannableString and passed with
                            // the plain text to p_2.T0 before it is shown.
                            val text = itemView.context.getString(com.dorravex.kaiia.R.string.percentage_off, discountCalculated)
                            val spannable = SpannableString(text)
                            kotlin.jvm.internal.p_2.T0(spannable, text)
                            cell.discountAmountTextView.setText(spannable)
                        }
                    }
                    product.vendor
                }
                // Both style branches assign itemView, so the caller gets whichever cell was
                // built, with all its views bound.
                return itemView
            }
        }
    }
}
