/*
 * Builds composable lambdas for Compose slots: a search bar row for a top bar, an orders screen
 * body, and two versions of a product cell image layer. Each function takes its dependencies and
 * callbacks up front. It returns a lambda whose receiver scope (RowScope or
 * BoxWithConstraintsScope) or PaddingValues argument is supplied by the caller when it invokes the
 * lambda. Three of the lambdas read the current config by casting LocalConfigRepository.current to
 * ConfigRepositoryImpl during composition. They therefore only work inside a composition where
 * that local holds that implementation.
 */
package app.searchbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.config.StoreConfig
import app.config.impl.ConfigRepositoryImpl
import app.config.local.LocalConfigRepository
import app.product2.PriceFormatter
import app.navbar.NavigationBarActions
import app.navigation.NavigationActions
import app.navigation.NavigationViewModel
import app.orders.OrderActions
import app.orders.ui.OrdersDialogConfirmButton
import app.orders.ui.OrdersDialogText
import app.orders.ui.OrdersDialogTitle
import app.orders.ui.ordersListItems
import app.product.ProductCellListener
import app.product.ProductNavigator
import app.product.cell.ProductCellImage
import app.product.cell.ProductCellImageOverlay
import app.product.cell.ProductImages
import app.product.cell.WishlistButton
import app.product.images.ProductImageListener
import app.product.tags.CornerTagView
import app.product.tags.applicableCornerTags
import app.search.SearchBarField
import app.search.state.SearchFieldState
import app.search.themedBorder
import app.ui.components.OrdersFooter
import app.ui.components.themedPadding
import app.ui.image.RemoteImage
import app.ui.layout.alignTo
import app.ui.theme.ThemedLabel
import app.ui.theme.hexBackground
import com.dorravex.kaiia.R
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.orders.OrdersViewModel

/** Top bar content: the themed search field followed by the navigation bar actions. */
fun searchBarContent(
    theme: NavigationBarTheme,
    navigationViewModel: NavigationViewModel,
    searchFieldState: SearchFieldState,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    focusRequester: FocusRequester,
    onCancel: () -> Unit,
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.weight(1f, true).height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An explicit search bar border wins over the border of the enabled label theme.
        val border: BorderStyle? = if (theme.searchBarTheme.border != BorderStyle.Empty) {
            // Any border other than BorderStyle.Empty is used as is, even if the enabled theme
            // also has one.
            theme.searchBarTheme.border
        } else {
            // This can be null, either when enabled is missing or when it has no border style, and
            // the search row is then drawn without a border.
            theme.searchBarTheme.enabled?.borderStyle
        }
        // A null enabled theme leaves the colour null, and that null is passed straight to
        // hexBackground.
        val backgroundColor = theme.searchBarTheme.enabled?.backgroundColor
        val shape: Shape = if (border != null) {
            // The corner radius in dp is multiplier times cornerRadius, so a multiplier of 2 with
            // a radius of 4 gives 8.dp corners.
            RoundedCornerShape((border.multiplier * border.cornerRadius).dp)
        } else {
            RectangleShape
        }
        // Modifiers apply in chain order, so padding added below sits inside the background and
        // border rather than outside them.
        var searchModifier = Modifier.hexBackground(backgroundColor, shape).themedBorder(border)
        // Root borders get the enabled padding, or 8 on every side when none is set. Underline
        // borders get only the enabled padding, which may be null. Any other border gets no
        // padding.
        if (border != null && border.useRoot()) {
            searchModifier = searchModifier.themedPadding(theme.searchBarTheme.enabled?.padding ?: Padding(8, 8, 8, 8))
        } else if (border != null && border.useUnderline()) {
            searchModifier = searchModifier.themedPadding(theme.searchBarTheme.enabled?.padding)
        }
        // This is the only weighted child with fill set to true, so it takes all the width left
        // after the navigation actions are measured.
        Row(
            modifier = searchModifier.weight(9f, true).fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val searchIcon: ImageConfig? = theme.searchBarTheme.searchIcon
            val shownIcon = searchIcon?.let { RemoteImage(url = it.url) }
            // Fall back to the bundled search icon when the theme has none.
            if (shownIcon == null) {
                // The icon's padding comes from copy(0, 0, 0), which zeroes the first three
                // padding values and keeps the fourth.
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = "Localized description",
                    modifier = Modifier.themedPadding(theme.searchBarTheme.enabled?.padding?.copy(0, 0, 0)),
                    tint = Color.Unspecified,
                )
            }
            // The shown text is read from searchFieldState, so edits appear only after
            // onValueChange updates that state.
            SearchBarField(
                navigationViewModel,
                searchFieldState.textFieldValue,
                onValueChange,
                onSearch,
                searchFieldState.placeholder,
                focusRequester,
                onCancel = onCancel,
            )
        }
        // The actions sit to the right of the search row, outside its background, border and
        // padding.
        NavigationBarActions(theme, navigationViewModel)
    }
}

/** Orders screen body: the order list, an optional footer and the orders dialog. */
fun ordersContent(
    theme: OrderTheme,
    viewModel: OrdersViewModel,
    orderActions: OrderActions,
    productNavigator: ProductNavigator,
    priceFormatter: PriceFormatter,
    navigationActions: NavigationActions,
    storeConfig: StoreConfig,
): @Composable (PaddingValues) -> Unit = {
    Column(Modifier.fillMaxSize().hexBackground(theme.productList.list.backgroundColor)) {
        // The cast throws ClassCastException if the local holds any other repository
        // implementation.
        val useSmartOrders = (LocalConfigRepository.current as ConfigRepositoryImpl).currentConfig().useSmartOrders
        // Weight 1f gives the list only the height left after the footer column, which keeps the
        // footer pinned to the bottom.
        LazyColumn(Modifier.weight(1f, true)) {
            ordersListItems(storeConfig, theme, orderActions, navigationActions, priceFormatter, productNavigator, useSmartOrders)
        }
        Column(Modifier.fillMaxWidth()) {
            // Without a footer theme, the wrapping column stays in the layout but is empty.
            if (theme.footer != null) {
                OrdersFooter(Modifier, orderActions, theme, storeConfig, viewModel)
            }
        }
    }
    val uiState by viewModel.state.collectAsState()
    if (uiState.showDialog) {
        // The dialog stays in composition while the collected state has showDialog set. Dismissal
        // is routed to viewModel.dismissDialog rather than handled here.
        AlertDialog(
            onDismissRequest = { viewModel.dismissDialog() },
            confirmButton = { OrdersDialogConfirmButton(viewModel) },
            title = { OrdersDialogTitle(uiState) },
            text = { OrdersDialogText(uiState) },
        )
    }
}

/** Product cell image with its corner tags, a row of overlay tags and extra content on top. */
fun productCellImageContent(
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    state: ProductState,
    imageListener: ProductImageListener,
    tagsModifier: Modifier,
    content: @Composable () -> Unit,
    contentScale: ContentScale,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    ProductImages(
        swipeConfig = theme?.imageSwipeConfig,
        options = options,
        state = state,
        imageListener = imageListener,
        content = { ProductCellImage(this, theme, contentScale) },
    )
    for (tag in (LocalConfigRepository.current as ConfigRepositoryImpl).currentConfig().cornerTagsV3.toList()) {
        // Every configured corner tag is drawn here without filtering, unlike productCellContent,
        // which filters the tags and keeps at most one. Children added later in this box draw over
        // earlier ones, so the tags, the overlay row and content all sit on top of the images.
        CornerTagView(alignTo(tag.alignment), tag, state)
    }
    Row(tagsModifier) {
        // Overlay tags are laid out side by side, and their placement depends entirely on the
        // caller's tagsModifier.
        for (tag in state.imageOverlayTags) {
            ThemedLabel(text = tag.label, theme = tag.theme, showLoading = false)
        }
    }
    content()
}

/** Product cell image with a corner tag, notify-me or wishlist action, tags and an out-of-stock veil. */
fun productCellContent(
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    state: ProductState,
    imageListener: ProductImageListener,
    listener: ProductCellListener,
    onWishlistClick: (ProductState) -> Unit,
    onNotifyMe: (ProductState) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    ProductImages(
        swipeConfig = theme?.imageSwipeConfig,
        options = options,
        state = state,
        imageListener = imageListener,
        content = { ProductCellImageOverlay(this, theme) },
    )
    val cornerTags = applicableCornerTags(
        (LocalConfigRepository.current as ConfigRepositoryImpl).currentConfig().cornerTagsV3,
        state,
    )
    for (tag in cornerTags.take(1)) {
        // take(1) keeps only the first tag that applicableCornerTags returns, so an empty result
        // draws no corner tag.
        Box(alignTo(tag.alignment)) {
            // The alignment comes from the wrapping Box, so the tag itself gets a plain Modifier.
            CornerTagView(Modifier, tag, state)
        }
    }
    // Out-of-stock products offer "notify me" instead of the wishlist button when the theme defines it.
    val notifyMe: LabelTheme? = if (state.isOutOfStock) theme?.actions?.notifyMe else null
    if (notifyMe != null) {
        // The notify-me label spans the full cell width along the bottom edge.
        ThemedLabel(
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.BottomCenter),
            text = stringResource(R.string.notify_me),
            theme = notifyMe,
            onClick = { onNotifyMe(state) },
            showLoading = false,
        )
    } else if (options.isAddToWishlistEnabled) {
        // The wishlist button only appears when no notify-me label is shown. An out-of-stock
        // product whose theme defines notify-me therefore never shows it.
        WishlistButton(
            Modifier.align(Alignment.TopEnd).padding(top = 4.dp, end = 4.dp),
            state,
            listener,
            theme = theme,
            onClick = onWishlistClick,
        )
    }
    if (options.isTagsEnabled) {
        // Tags stack vertically from the top-left, 8.dp down, so they can overlap the wishlist
        // button at the top-right.
        Column(Modifier.fillMaxWidth(1f).align(Alignment.TopStart).padding(top = 8.dp)) {
            for (tag in state.imageOverlayTags) {
                ThemedLabel(text = tag.label, theme = tag.theme, showLoading = false)
            }
        }
    }
    if (state.isOutOfStock && !state.isRestockable) {
        // The veil's height is maxWidth times heightMultiplier. A 160.dp-wide cell with a
        // multiplier of 1.5 gives a 240.dp veil, and a null theme gives a square. Being drawn
        // last, it covers everything above at half opacity.
        Box(
            Modifier.alpha(0.5f)
                .width(maxWidth)
                .height(maxWidth * (theme?.heightMultiplier ?: 1f))
                .hexBackground("#F5F5F5")
        )
    }
}
