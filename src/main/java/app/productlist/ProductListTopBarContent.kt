/*
 * Builds the action icons of the product list top bar in Compose: a layout switch, filter, search,
 * wishlist, basket with count badge, sort and custom column size. Each icon is gated by the
 * fragment options, by the app config read from a composition local, and by the product list
 * theme. Displayed data such as orientation, applied filters, basket count and chosen column size
 * comes from ViewState. Clicks either call the caller's lambdas or run action objects bound to the
 * ProductNavigator, and the integer each action gets depends on which public constructor built the
 * instance.
 */
package app.productlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.NavigatorAction
import app.components.RemoteImage
import app.components.TopBarIconButton
import app.graphics.tintColorFilter
import app.modifiers.noRippleClickable
import app.navigation.ProductNavigator
import app.plp.CategoryKey
import app.plp.ViewState
import app.product2.VennConfig
import app.theme.style.BodyStyleHolder
import app.theme.style.CompositionLocalsHolder
import app.theme.style.InfoConfigHolder
import app.ui.IconDefaults
import app.theme.placeholder.ResourceProvider
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductListTheme
import com.dorravex.model.theme.shop.ShopTheme

/**
 * The private primary constructor holds the hideWhenExpandable flag, so callers can only set it
 * through the two public constructors below.
 */
class ProductListTopBarContent private constructor(
    private val hideWhenExpandable: Boolean,
    private val uiState: ProductListFragmentOptions,
    private val iconProvider: ResourceProvider,
    private val productListData: ViewState,
    private val theme: ProductListTheme?,
    private val onBasketClick: () -> Unit,
    private val onCustomColumnClick: () -> Unit,
    private val onNavigationClick: () -> Unit,
    private val navigator: ProductNavigator,
) {

    /**
     * Passing theme first selects this overload and sets hideWhenExpandable to true. Both public
     * constructors take the same parameter types, so only their order tells them apart.
     */
    constructor(
        theme: ProductListTheme?,
        uiState: ProductListFragmentOptions,
        iconProvider: ResourceProvider,
        productListData: ViewState,
        onBasketClick: () -> Unit,
        onCustomColumnClick: () -> Unit,
        onNavigationClick: () -> Unit,
        navigator: ProductNavigator,
    ) : this(
        true,
        uiState,
        iconProvider,
        productListData,
        theme,
        onBasketClick,
        onCustomColumnClick,
        onNavigationClick,
        navigator,
    )

    /**
     * Passing uiState first sets hideWhenExpandable to false. The row is then drawn even when the
     * bar is expandable, and each action gets the second code of its pair, for example 0 instead
     * of 2 for the filter.
     */
    constructor(
        uiState: ProductListFragmentOptions,
        iconProvider: ResourceProvider,
        productListData: ViewState,
        theme: ProductListTheme?,
        onBasketClick: () -> Unit,
        onCustomColumnClick: () -> Unit,
        onNavigationClick: () -> Unit,
        navigator: ProductNavigator,
    ) : this(
        false,
        uiState,
        iconProvider,
        productListData,
        theme,
        onBasketClick,
        onCustomColumnClick,
        onNavigationClick,
        navigator,
    )

    /**
     * This is an extension on RowScope, so it can only be called from inside a Row's content
     * lambda. It emits a nested Row, so the order of the checks below is the left-to-right order
     * of the icons.
     */
    @Composable
    fun RowScope.drawTopBar() {
        // This variant leaves the actions out while the navigation bar is expandable.
        if (hideWhenExpandable && theme?.navigationBar?.isExpandable == true) return

        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The layout switch icon appears only when switching is allowed and the provider
            // returns a painter. A null painter leaves no gap because nothing is emitted.
            if (uiState.allowSwitchingLayout) {
                val navigationIcon = iconProvider.SetAndGetDefaultTopbarIcon(productListData.orientation)
                if (navigationIcon != null) {
                    Image(
                        painter = navigationIcon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).noRippleClickable(onNavigationClick),
                    )
                }
            }

            // The composition local must hold a VennConfig at this point, or the cast throws.
            val vennConfig = CompositionLocalsHolder.componentLocals.current as VennConfig
            // Filters and sorting share this gate. A category purpose enables them even when
            // enableSearchFilters is false or null, since only an explicit true passes the
            // null-safe comparison.
            val searchFiltersEnabled =
                uiState.purpose is CategoryKey || vennConfig.appConfig.enableSearchFilters == true

            // All four conditions must hold. For example, a category list with filters enabled and
            // allowed shows the icon only if the expanded title view is used or the theme enables
            // filtering.
            if (searchFiltersEnabled &&
                vennConfig.appConfig.enableFilters &&
                uiState.allowFiltering &&
                (uiState.useExpandedTitleView || theme?.navigationBar?.isFilteringEnabled == true)
            ) {
                // The filter action gets 2 in the expandable variant and 0 otherwise.
                val filterModifier = Modifier.heightIn(max = 26.dp)
                    .noRippleClickable(OptionsAction(uiState, navigator, if (hideWhenExpandable) 2 else 0))
                // The icon resource is picked from the applied filters, so it changes when filters
                // are added or cleared.
                val filterIconRes = iconProvider.filterIconRes(productListData.appliedFilters)
                val filterColorFilter = tintColorFilter(
                    5,
                    Color(kotlin.jvm.internal.p_2.i1(theme?.navigationBar?.filterButton?.textStyle?.textColor)),
                )
                TopBarIconButton(
                    modifier = filterModifier,
                    imageRes = filterIconRes,
                    imageTheme = theme?.navigationBar?.filterButton?.image,
                    contentScale = IconDefaults.contentScale,
                    colorFilter = filterColorFilter,
                )
            }

            // Search has no config gate: it is shown whenever the provider returns a painter, and
            // the smart-search setting is passed into the action.
            val searchIcon = iconProvider.searchIcon()
            if (searchIcon != null) {
                val shopSmartSearch = vennConfig.appConfig.shopSmartSearch
                Image(
                    painter = searchIcon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                        .noRippleClickable(SearchAction(shopSmartSearch, navigator, if (hideWhenExpandable) 1 else 0)),
                )
            }

            // The wishlist icon needs both the Euler style for the shop navigation bar screen and
            // the theme's display flag.
            if (vennConfig.appConfig.screenConfigurations[ScreenConfigurations.ShopNavigationBar] == VennStyles.Euler &&
                theme?.navigationBar?.displayWishlistIcon == true
            ) {
                val wishlistIcon = iconProvider.wishlistIcon()
                if (wishlistIcon != null) {
                    Image(
                        painter = wishlistIcon,
                        contentDescription = null,
                        modifier = Modifier.size(26.dp)
                            .noRippleClickable(NavigatorAction(navigator, if (hideWhenExpandable) 11 else 7)),
                    )
                }
            }

            // Clicking the basket first runs onBasketClick and then builds and immediately invokes
            // a navigator action, 12 for the expandable variant and 8 otherwise.
            if (theme?.navigationBar?.displayBasketIcon == true) {
                // The basket image comes from the shop theme, not the product list theme. The
                // theme is resolved from the current body style and info config, and the cast may
                // yield null.
                val shopTheme = VennStyles.getTheme(
                    BodyStyleHolder.bodyStyle.current.shopTheme,
                    InfoConfigHolder.infoConfig.current,
                    ScreenConfigurations.Shop,
                ).theme as ShopTheme?
                Box(
                    modifier = Modifier.noRippleClickable { onBasketClick(); NavigatorAction(navigator, if (hideWhenExpandable) 12 else 8)() },
                    contentAlignment = Alignment.TopEnd,
                ) {
                    // Without a basket icon URL, the Box stays clickable and can still show the
                    // badge alone.
                    val basketIcon = shopTheme?.navigationBarTheme?.searchBarTheme?.basketIcon
                    if (basketIcon != null) {
                        RemoteImage(Modifier.size(24.dp), basketIcon.url)
                    }
                    val basketCount = productListData.basketTotalCount
                    // The badge appears only for a positive count: null or 0 shows nothing, and 3
                    // draws "3" in a 12 dp circle.
                    if (basketCount != null && basketCount > 0) {
                        Box(
                            modifier = Modifier.size(12.dp)
                                .background(vennConfig.themeColors.badgeColor.color, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = productListData.basketTotalCount.toString(),
                                color = Color(
                                    kotlin.jvm.internal.p_2.h1(-1, vennConfig.themeColors.badgeTextColor.color)
                                ),
                                fontSize = 8.sp,
                            )
                        }
                    }
                }
            }

            // Sorting reuses the search-filter gate, but it checks the theme's sorting flag and
            // allowSortFilter instead of the filter settings.
            if (searchFiltersEnabled &&
                theme?.navigationBar?.isSortingEnabled == true &&
                uiState.allowSortFilter
            ) {
                val sortModifier = Modifier.heightIn(max = 26.dp)
                    .noRippleClickable(OptionsAction(uiState, navigator, if (hideWhenExpandable) 3 else 1))
                val sortColorFilter = tintColorFilter(
                    5,
                    Color(kotlin.jvm.internal.p_2.i1(theme?.navigationBar?.sortButton?.textStyle?.textColor)),
                )
                // The image theme and its URL come from the same sort button image, so the URL is
                // null whenever the image is null.
                val sortImage = theme?.navigationBar?.sortButton?.image
                val sortUrl = theme?.navigationBar?.sortButton?.image?.url
                TopBarIconButton(
                    modifier = sortModifier,
                    imageUrl = sortUrl,
                    imageTheme = sortImage,
                    colorFilter = sortColorFilter,
                )
            }

            // The custom column button needs the theme flag and a chosen column size. Its image
            // comes from that chosen size, so switching sizes changes the icon.
            if (theme?.navigationBar?.isCustomColumnSizeEnabled == true &&
                productListData.chosenCustomColumnSize != null
            ) {
                // This click goes straight to the caller's lambda and does not use the navigator.
                val customColumnModifier = Modifier.heightIn(max = 26.dp).noRippleClickable(onCustomColumnClick)
                val customColumnColorFilter = tintColorFilter(
                    5,
                    Color(kotlin.jvm.internal.p_2.i1(theme?.navigationBar?.sortButton?.textStyle?.textColor)),
                )
                val customColumnSize = productListData.chosenCustomColumnSize
                val customColumnUrl = customColumnSize?.button?.image?.url
                val customColumnImage = customColumnSize?.button?.image
                TopBarIconButton(
                    modifier = customColumnModifier,
                    imageUrl = customColumnUrl,
                    imageTheme = customColumnImage,
                    colorFilter = customColumnColorFilter,
                )
            }
        }
    }
}
