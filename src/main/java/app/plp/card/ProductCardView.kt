/*
 * Builds a row or column of product actions inside a themed LinearLayout: a wishlist button, an
 * add-to-bag button, a Compose quantity picker and a strip of tag labels. applyLayout creates both
 * buttons and arranges the children from the orientation, cell options and style. bind then
 * attaches click listeners, picker content and tag views for one product, and setIsInWishlist
 * swaps the wishlist icon. resourceProvider must be assigned before applyLayout, and applyLayout
 * must run before bind or setIsInWishlist because both buttons are lateinit. Calling applyLayout
 * again creates fresh buttons, so bind must follow it again.
 */
package app.plp.card

import app.handler.OnQuantityUpdatedListener

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.navigation.DimensionUtils
import app.navigation.Typefaces
import app.prefs.SentryUtils
import app.product.cell3.ProductListener
import androidx.core.content.ContextCompat as ContextDrawables
import app.styling.applyTheme
import app.theme.placeholder.ResourceProvider
import app.ui.screens.ScreenComposables
import com.google.android.material.button.MaterialButton
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.TagState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

class ProductCardView(
    context: Context,
    private val compact: Boolean = false,
) : BaseThemedLinearLayout(context, null, 0, 0) {
    /**
     * Must be set before applyLayout or setIsInWishlist, both of which read the wishlist icon from
     * it; reading it earlier throws.
     */
    lateinit var resourceProvider: ResourceProvider
    private val composeView = ComposeView(context)
    private val tagsContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
    }

    /**
     * A getter, not a stored view: each access builds a new weight-1 view, so two addView(spacer)
     * calls add two children rather than one view twice, which a ViewGroup rejects.
     */
    private val spacer: View
        get() {
            return View(context).apply { layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                1f
            ) }
        }
    /**
     * Created anew on every applyLayout call; bind and setIsInWishlist throw if used before the
     * first call.
     */
    private lateinit var wishlistButton: MaterialButton
    private lateinit var addToBagButton: MaterialButton

    fun applyLayout(
        orientation: ProductCardOrientation,
        options: ProductCellOptions,
        style: VennStyles,
    ) {
        addToBagButton =
            SentryUtils.createTextButton(
                context,
                ContextDrawables.getDrawable(context, R.drawable.ic_shopping_bag),
            )
        wishlistButton =
            SentryUtils.createTextButton(context, resourceProvider.wishlistIcon(true))

        wishlistButton.layoutParams =
            LinearLayout.LayoutParams(
                DimensionUtils.dp(40),
                DimensionUtils.dp(40),
            ).apply {
                gravity =
                    if (orientation == ProductCardOrientation.VERTICAL) {
                        Gravity.CENTER
                    } else {
                        Gravity.END
                    }
            }
        addToBagButton.layoutParams =
            LinearLayout
                .LayoutParams(
                    DimensionUtils.dp(40),
                    DimensionUtils.dp(40),
                ).apply {
                    gravity =
                        if (orientation == ProductCardOrientation.VERTICAL) {
                            Gravity.CENTER
                        } else {
                            Gravity.END
                        }
                }

        layoutParams =
            when (orientation) {
                ProductCardOrientation.VERTICAL -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                ProductCardOrientation.HORIZONTAL -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            }
        // Mapped crosswise: a VERTICAL card gives a horizontal row of children and a HORIZONTAL
        // card a vertical column, matching the layout params set just above.
        this.orientation =
            when (orientation) {
                ProductCardOrientation.VERTICAL -> HORIZONTAL
                ProductCardOrientation.HORIZONTAL -> VERTICAL
            }

        // Drops the previous arrangement, including old buttons carrying listeners from bind, so
        // bind must be called again after every re-layout.
        removeAllViews()
        // Exactly one of the three checks below holds, so a horizontal card is wishlist, spacer,
        // then either the quantity picker (when enabled, for any style) or the add-to-bag button.
        if (orientation == ProductCardOrientation.HORIZONTAL) {
            addView(wishlistButton)
            if (options.isQuantityPickerEnabled && style != VennStyles.Pythagoras && style != VennStyles.Euler) {
                addView(spacer)
                addView(composeView)
            }
            if (options.isQuantityPickerEnabled && (style == VennStyles.Pythagoras || style == VennStyles.Euler)) {
                addView(spacer)
                addView(composeView)
            }
            if (!options.isQuantityPickerEnabled) {
                addView(spacer)
                addView(addToBagButton)
            }
        } else {
            // Vertical cards never hold the quantity picker; Euler puts the wishlist button first,
            // and every other style puts add-to-bag first.
            if (style == VennStyles.Euler) {
                addView(wishlistButton)
                addView(spacer)
                addView(addToBagButton)
            } else {
                addView(addToBagButton)
                addView(spacer)
                addView(wishlistButton)
            }
        }

        // INVISIBLE rather than GONE keeps each hidden control's 40dp slot, so the spacer and
        // other buttons stay in place; a compact card hides add-to-bag even when options enable
        // it.
        addToBagButton.visibility =
            if (options.isAddToBasketEnabled && !compact) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        wishlistButton.visibility =
            if (options.isAddToWishlistEnabled) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        // Hidden only for compact cards, and attached only in horizontal layouts with the picker
        // enabled.
        composeView.visibility =
            if (!compact) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        // The tags strip is attached only for Euler horizontal cards, last in the column;
        // elsewhere it stays detached, so the visibility set below shows nothing.
        if (style == VennStyles.Euler && orientation == ProductCardOrientation.HORIZONTAL) {
            tagsContainer.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.TOP or Gravity.END
                }
            addView(tagsContainer)

            tagsContainer.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        tagsContainer.visibility = if (options.isTagsEnabled) View.VISIBLE else View.GONE
    }

    fun bind(
        productState: ProductState,
        interactionListener: ProductListener,
        typefaces: Typefaces,
        onQuantityUpdated: OnQuantityUpdatedListener,
    ) {
        composeView.setContent {
            ScreenComposables.ProductCardViewQuantityPicker(
                productState = productState,
                interactionListener = interactionListener,
                onQuantityUpdated = onQuantityUpdated,
            )
        }
        composeView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Action code 0 routes clicks to onAddToBasket, and code 1 reaches onFavourite through
        // ProductClickListener's else branch.
        addToBagButton.setOnClickListener(
            ProductClickListener(
                0,
                productState,
                interactionListener,
            ),
        )
        wishlistButton.setOnClickListener(
            ProductClickListener(
                1,
                productState,
                interactionListener,
            ),
        )

        // Cleared first so that rebinding a reused card to another product does not pile up the
        // previous product's tags.
        tagsContainer.removeAllViews()
        productState.imageOverlayTags.forEachIndexed { i, it: TagState ->
            val tv =
                TextView(context).apply {
                    text = it.label
                    applyTheme(it.theme, typefaces, this)
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Every tag but the last gets margin params; with three tags, indices 0 and 1
                    // are rewrapped and index 2 keeps the LinearLayout params set above.
                    if (productState.imageOverlayTags.size > 1 && i != productState.imageOverlayTags.size - 1) {
                        layoutParams =
                            ViewGroup.MarginLayoutParams(layoutParams).apply {
                                setMargins(0, 0, 0, 0)
                            }
                    }
                }
            tagsContainer.addView(tv)
        }
    }

    fun setIsInWishlist(isInWishlist: Boolean) {
        // Only the icon changes; the click listener set by bind is kept.
        wishlistButton.icon = resourceProvider.wishlistIcon(isInWishlist)
    }
}
