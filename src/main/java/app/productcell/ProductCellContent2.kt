/*
 * Draws the layers laid over a product cell's image and picks one of six layouts from an integer
 * variant. Each layout first draws the image through ProductImageRenderer. It then adds corner
 * tags from the config's cornerTagsV3, overlay labels from the product state, and basket and
 * wishlist actions as later children of the same BoxWithConstraintsScope, so they draw over the
 * image and can align to its edges. The layouts differ in which corner tags they take, where the
 * actions sit, and whether an out-of-stock product gets a notify-me label instead of a basket
 * button.
 */
package app.productcell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.LocalInfoConfigRepository
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import app.ui.cell.AddToBasketButton
import app.ui.cell.alignByName
import app.ui.cornertag.CornerTagStack
import app.ui.cornertag.applicableCornerTags
import app.ui.cornertag.renderCornerTag
import app.ui.cornertag.stackedCornerTags
import app.ui.label.AddToBasketIconButton
import app.ui.label.ProductImageLabel
import app.ui.product.ProductImageOverlay
import app.ui.product.ProductImageRenderer
import app.ui.product.ProductStockOverlay
import app.ui.product.WishlistButton
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Holds everything one cell needs and is called like a composable function with the caller's
 * BoxWithConstraintsScope. All clicks go to the onWishlistClick, actionHandler and basketContent
 * callbacks given here. The private variant picks the layout.
 */
class ProductCellContent2(
    val theme: ProductCellTheme?,
    val options: ProductCellOptions,
    val state: ProductState,
    val textStyle: ScreenOrigin,
    val onWishlistClick: (ProductState) -> Unit,
    val actionHandler: ProductListener,
    val basketContent: (ProductState, ProductListener) -> Unit,
    private val variant: Int
) {

    /**
     * As an operator, the caller can write content(scope). Mapping: 0 is default, 1 is column, 2
     * is row, 3 is overlay, 4 is overlay V2, and any other value, negatives included, gives the
     * stacked corner tag layout.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The render functions are extensions on BoxWithConstraintsScope, so they need this
        // receiver to call Modifier.align on children of the cell's box.
        with(scope) {
            when (variant) {
                0 -> renderDefault()
                1 -> renderColumnVariant()
                2 -> renderRowVariant()
                3 -> renderOverlayVariant()
                4 -> renderOverlayVariantV2()
                else -> renderStackedCornerTagsVariant()
            }
        }
    }

    @Composable
    private fun BoxWithConstraintsScope.renderDefault() {
        // The image is emitted first because a Box draws its children in order, so everything
        // after it draws on top.
        ProductImageRenderer(
            swipeConfig = theme?.imageSwipeConfig,
            options = options,
            state = state,
            textStyle = textStyle,
            content = { ProductImageOverlay(scope = this@renderDefault, theme = theme) }
        )
        // Only the first configured corner tag is shown
        for (tag in LocalInfoConfigRepository.current.config.cornerTagsV3.toList().take(1)) {
            // Unlike the column variant, the tag is not filtered against the state first, so a
            // first tag that does not apply still takes the only slot. An empty config draws no
            // tag.
            renderCornerTag(alignByName(tag.alignment), tag, state)
        }
        // This Row has no alignment, so the labels sit left to right from the box's top start.
        Row(modifier = Modifier.fillMaxWidth()) {
            for (tag in state.imageOverlayTags) {
                ProductImageLabel(
                    label = tag.label,
                    labelTheme = tag.theme
                )
            }
        }
        // The action row is emitted only when at least one action is on, so a cell without actions
        // adds no empty row.
        if (options.isAddToBasketEnabled || options.isAddToWishlistEnabled) {
            Row(modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart).padding(2.dp)) {
                if (options.isAddToBasketEnabled) {
                    AddToBasketButton(
                        state = state,
                        listener = actionHandler,
                        theme = theme,
                        onAddToBasket = basketContent
                    )
                }

                // The weighted Spacer takes all free width, so the basket button stays at the
                // start and the wishlist button at the end, even when the other one is off.
                Spacer(modifier = Modifier.weight(1f))

                if (options.isAddToWishlistEnabled) {
                    WishlistButton(
                        state = state,
                        actionHandler = actionHandler,
                        size = 42,
                        theme = theme,
                        onWishlistClick = onWishlistClick
                    )
                }
            }
        }
    }

    @Composable
    private fun BoxWithConstraintsScope.renderColumnVariant() {
        ProductImageRenderer(
            swipeConfig = theme?.imageSwipeConfig,
            options = options,
            state = state,
            textStyle = textStyle,
            content = { ProductImageOverlay(scope = this@renderColumnVariant, theme = theme) }
        )
        // Tags are first filtered by applicableCornerTags against the state, and only then cut to
        // one. So the first tag that applies is shown, even if earlier configured tags do not. The
        // outer Box does the alignment, and the tag itself gets a plain Modifier.
        for (tag in applicableCornerTags(LocalInfoConfigRepository.current.config.cornerTagsV3, state).take(1)) {
            Box(modifier = alignByName(tag.alignment)) {
                renderCornerTag(Modifier, tag, state)
            }
        }
        if (options.isAddToWishlistEnabled) {
            // Here the actions are placed one by one on the box, with no shared Row: wishlist at
            // top end, and basket fixed at 32 dp at bottom end.
            WishlistButton(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 4.dp, end = 4.dp),
                state = state,
                actionHandler = actionHandler,
                theme = theme,
                onWishlistClick = onWishlistClick
            )
        }
        if (options.isAddToBasketEnabled) {
            AddToBasketButton(
                modifier = Modifier.size(32.dp).align(Alignment.BottomEnd),
                state = state,
                listener = actionHandler,
                theme = theme,
                onAddToBasket = basketContent
            )
        }
    }

    @Composable
    private fun BoxWithConstraintsScope.renderRowVariant() {
        ProductImageRenderer(
            swipeConfig = theme?.imageSwipeConfig,
            options = options,
            state = state,
            textStyle = textStyle,
            content = { ProductImageOverlay(scope = this@renderRowVariant, theme = theme) }
        )
        // This variant draws every configured corner tag, unfiltered, each at its own named
        // alignment.
        for (tag in LocalInfoConfigRepository.current.config.cornerTagsV3.toList()) {
            renderCornerTag(alignByName(tag.alignment), tag, state)
        }
        if (options.isAddToBasketEnabled || options.isAddToWishlistEnabled) {
            Row(modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart).padding(2.dp)) {
                if (options.isAddToBasketEnabled) {
                    // The row layout uses the icon form of the basket button, not
                    // AddToBasketButton.
                    AddToBasketIconButton(
                        state = state,
                        listener = actionHandler,
                        theme = theme,
                        onAddToBasket = basketContent
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                if (options.isAddToWishlistEnabled) {
                    WishlistButton(
                        state = state,
                        actionHandler = actionHandler,
                        size = 42,
                        theme = theme,
                        onWishlistClick = onWishlistClick
                    )
                }
            }
        }

        // Each label is aligned on its own to the box's top end, with no container. So several
        // labels take the same corner, and later ones draw over earlier ones. They come after the
        // action row, so they are above it.
        for (tag in state.imageOverlayTags) {
            ProductImageLabel(
                modifier = Modifier.align(Alignment.TopEnd),
                label = tag.label,
                labelTheme = tag.theme,
                uppercase = false
            )
        }
    }

    @Composable
    private fun BoxWithConstraintsScope.renderOverlayVariant() {
        // Unlike the other variants, ProductImageOverlay gets no scope argument here.
        ProductImageRenderer(
            swipeConfig = theme?.imageSwipeConfig,
            options = options,
            state = state,
            textStyle = textStyle,
            content = { ProductImageOverlay(theme = theme) }
        )
        for (tag in LocalInfoConfigRepository.current.config.cornerTagsV3.toList()) {
            Box(modifier = alignByName(tag.alignment)) {
                renderCornerTag(Modifier, tag, state)
            }
        }
        // The stock overlay is centred on the image and emitted before the actions, so the action
        // row stays drawn above it.
        Box(modifier = Modifier.align(Alignment.Center)) {
            ProductStockOverlay(state)
        }
        if (options.isAddToBasketEnabled || options.isAddToWishlistEnabled) {
            // The padding here is wider than in the default and row variants. Vertical centring
            // lines up the two buttons when their heights differ, and the wishlist button keeps
            // its default size.
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart).padding(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (options.isAddToBasketEnabled) {
                    AddToBasketButton(
                        state = state,
                        listener = actionHandler,
                        theme = theme,
                        onAddToBasket = basketContent
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                if (options.isAddToWishlistEnabled) {
                    WishlistButton(
                        state = state,
                        actionHandler = actionHandler,
                        theme = theme,
                        onWishlistClick = onWishlistClick
                    )
                }
            }
        }
    }

    @Composable
    private fun BoxWithConstraintsScope.renderOverlayVariantV2() {
        ProductImageRenderer(
            swipeConfig = theme?.imageSwipeConfig,
            options = options,
            state = state,
            textStyle = textStyle,
            content = { ProductImageOverlay(scope = this@renderOverlayVariantV2, theme = theme) }
        )
        for (tag in LocalInfoConfigRepository.current.config.cornerTagsV3.toList()) {
            Box(modifier = alignByName(tag.alignment)) {
                renderCornerTag(Modifier, tag, state)
            }
        }
        // Out of stock wins over everything else. The basket button is replaced by a full-width
        // notify-me label whose click calls onWishlistClick with the state. This variant never
        // shows a separate wishlist button, whatever isAddToWishlistEnabled says.
        if (state.isOutOfStock()) {
            ProductImageLabel(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                label = stringResource(R.string.notify_me),
                labelTheme = theme?.actions?.notifyMe,
                onClick = { onWishlistClick(state) },
                uppercase = false
            )
        } else if (options.isAddToBasketEnabled) {
            // A full-width Row with a leading weighted Spacer pushes the 28-size basket button to
            // the right end of the top edge.
            Row(modifier = Modifier.fillMaxWidth().align(Alignment.TopEnd)) {
                Spacer(modifier = Modifier.weight(1f))
                AddToBasketButton(
                    state = state,
                    listener = actionHandler,
                    size = 28,
                    theme = theme,
                    onAddToBasket = basketContent
                )
            }
        }
        // Overlay labels are shown only when tags are enabled in the options. They stack downward
        // in a Column from the top start, not in a Row.
        if (options.isTagsEnabled) {
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopStart)) {
                for (tag in state.imageOverlayTags) {
                    ProductImageLabel(
                        label = tag.label,
                        labelTheme = tag.theme
                    )
                }
            }
        }
    }

    @Composable
    private fun BoxWithConstraintsScope.renderStackedCornerTagsVariant() {
        ProductImageRenderer(
            swipeConfig = theme?.imageSwipeConfig,
            options = options,
            state = state,
            textStyle = textStyle,
            content = { ProductImageOverlay(scope = this@renderStackedCornerTagsVariant, theme = theme) }
        )
        // Corner tags are stacked together in the bottom start corner
        val cornerTags = stackedCornerTags(LocalInfoConfigRepository.current.config.cornerTagsV3, state)
        // The stacked tags are drawn only when the list is not empty, so no empty Box is added to
        // the cell. The corner is chosen by name through alignByName instead of an Alignment
        // constant.
        if (cornerTags.isNotEmpty()) {
            Box(modifier = alignByName("bottomStart")) {
                CornerTagStack(cornerTags, theme)
            }
        }
        // Same out-of-stock rule as variant 4: the notify-me label, wired to onWishlistClick,
        // replaces the basket button.
        if (state.isOutOfStock()) {
            ProductImageLabel(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                label = stringResource(R.string.notify_me),
                labelTheme = theme?.actions?.notifyMe,
                onClick = { onWishlistClick(state) },
                uppercase = false
            )
        } else if (options.isAddToBasketEnabled) {
            // The basket button here is size 32 and pushed to the bottom end, where variant 4 uses
            // size 28 at the top.
            Row(modifier = Modifier.fillMaxWidth().align(Alignment.BottomEnd)) {
                Spacer(modifier = Modifier.weight(1f))
                AddToBasketButton(
                    state = state,
                    listener = actionHandler,
                    size = 32,
                    theme = theme,
                    onAddToBasket = basketContent
                )
            }
        }
        // Same tag column as variant 4: it is drawn only when isTagsEnabled is set, and it is
        // emitted last, so it sits above the other layers.
        if (options.isTagsEnabled) {
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopStart)) {
                for (tag in state.imageOverlayTags) {
                    ProductImageLabel(
                        label = tag.label,
                        labelTheme = tag.theme
                    )
                }
            }
        }
    }
}
