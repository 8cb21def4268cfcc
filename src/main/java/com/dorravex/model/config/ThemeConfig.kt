package com.dorravex.model.config

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.OptionalColorConfig
import com.dorravex.model.theme.QuantityDialogTheme
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.basket.DorsaTorThemeConfig
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.brands.BrandsTheme
import com.dorravex.model.theme.homepage.ConciergeTheme
import com.dorravex.model.theme.homepage.HomepageTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import com.dorravex.model.theme.login.LoginTheme
import com.dorravex.model.theme.login.OtpTheme
import com.dorravex.model.theme.notifaction.NotificationsTheme
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.ProductListTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.model.theme.plp.ProductPageThemeConfig
import com.dorravex.model.theme.podcast.PodcastTheme
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.theme.subscription.SubscriptionManagementTheme
import com.dorravex.model.theme.webview.WebViewTheme
import kotlinx.serialization.Serializable

/**
 * The `theme` part of the remote config: app-wide colours and fonts, and the per-screen themes,
 * each keyed by the screen style (VennStyles) that InfoConfig.screenConfigurations selects.
 */
@Serializable
data class ThemeConfig(
    val backgroundColor: ColorConfig? = null,
    val loadingIndicatorColor: ColorConfig = ColorConfig(),
    val badgeColor: ColorConfig = ColorConfig(),
    val badgeTextColor: ColorConfig = ColorConfig(),
    val defaultIconColor: ColorConfig = ColorConfig(),
    val selectedIconColor: ColorConfig = ColorConfig(),
    val tabBarBackgroundColor: ColorConfig = ColorConfig(),
    val tabBarFontColor: ColorConfig = ColorConfig(),
    val tabBarFontColorSelected: ColorConfig = ColorConfig(),
    val tabBarFontSize: Int = 12,
    val tabBarFontSizeSelected: Int = 12,
    val tabBarFontType: String = "regular",
    val tabBarFontTypeSelected: String = "regular",
    val tabBarTintGradient: List<ColorConfig>? = null,
    val removeTabBarItemsText: Boolean = false,
    val shopNavTabBarTitlesCapitalised: Boolean? = null,
    val viewAllUppercased: Boolean = false,
    val priceColor: ColorConfig? = null,
    val saleColor: ColorConfig? = null,
    val discoverBackgroundColor: ColorConfig? = null,
    val discoverMoreColours: List<ColorConfig> = emptyList(),
    val accountContainerBackgroundColor: ColorConfig? = null,
    val formBackgroundColor: ColorConfig? = null,
    val formContainerBackgroundColor: ColorConfig? = null,
    val textFieldBorderColor: ColorConfig? = null,
    val textFieldTextColor: ColorConfig? = null,
    val textFieldBorderRadius: Int? = null,
    val textFieldBorderWidth: Int? = null,
    val searchPlaceholder: String? = null,
    val cornerTagFontSize: Float? = null,
    val cornerTagFontType: String? = null,
    val ctaBackgroundColor: ColorConfig? = null,
    val ctaGradient: List<ColorConfig>? = null,
    val ctaCornerRadius: Int? = null,
    val ctaBorderWidth: Int? = null,
    val ctaBorderColor: ColorConfig? = null,
    val ctaTitleColor: ColorConfig = ColorConfig(),
    val cornerTagBackgroundColor: ColorConfig? = null,
    val cornerTagOutOfStockColor: ColorConfig? = null,
    val tagFontType: String? = null,
    val tagTitleColor: ColorConfig? = null,
    val tagSelectedTitleColor: ColorConfig? = null,
    val tagBackgroundColor: ColorConfig? = null,
    val tagSelectedBackgroundColor: ColorConfig? = null,
    val tagBorderColor: ColorConfig? = null,
    val tagSelectedBorderColor: ColorConfig? = null,
    val tagBorderRadius: Int? = null,
    val tagBorderWidth: Float? = null,
    val priceOnSaleColor: ColorConfig? = null,
    val displayProductCellBorder: Boolean = false,
    val productCellBorderColor: ColorConfig? = null,
    val productCellBorderWidth: Int? = null,
    val productCellCornerRadius: Int? = null,
    val productImagePaddingAndroid: Int? = null,
    val productCellBrandColor: ColorConfig? = null,
    val productCellBrandFontSize: Float? = null,
    val productCellBrandFontType: String? = null,
    val productCellTitleCapitalised: Boolean = false,
    val productCellTitleColor: ColorConfig? = null,
    val productCellTitleFontSize: Float? = null,
    val productCellTitleFontType: String? = null,
    val productCellTitleLines: Int? = null,
    val productCellPriceFontSize: Float? = null,
    val productCellPriceFontType: String? = null,
    val productCellSalePriceFontSize: Float? = null,
    val productCellSalePriceFontType: String? = null,
    val applyHeightMultiplierToCategoryStyle: Boolean? = null,
    val basketCTAButtonColor: ColorConfig? = null,
    val basketCTAUppercase: Boolean? = null,
    val basketLabelFontSize: Int? = null,
    val basketMessageFontType: String? = null,
    val basketDisplayPercentageOff: Boolean? = null,
    val basketCellCapitalizeProductTitle: Boolean = false,
    val basketCellPriceFontColor: ColorConfig? = null,
    val basketCellPriceFontSize: Int? = null,
    val basketCellPriceFontType: String? = null,
    val basketCellProductTitleFontColor: ColorConfig? = null,
    val basketCellProductTitleFontSize: Int? = null,
    val basketCellProductTitleFontType: String? = null,
    val basketPriceFontType: String? = null,
    val basketProductPriceColor: ColorConfig? = null,
    val basketProductPriceFontSize: Int? = null,
    val basketProductTitleColor: ColorConfig? = null,
    val basketProductTitleFontSize: Int? = null,
    val basketProductTitleFontType: String? = null,
    val brandSectionItemCapitalised: Boolean? = null,
    val brandSectionItemColor: ColorConfig? = null,
    val brandSectionItemFontSize: Int? = null,
    val brandSectionItemFontType: String? = null,
    val brandSectionTitleCapitalised: Boolean? = null,
    val brandSectionTitleColor: ColorConfig? = null,
    val brandSectionTitleFontSize: Int? = null,
    val brandSectionTitleFontType: String? = null,
    val homepageLogo: HomepageThemeNavLogo? = null,
    val splashVideo: SplashVideoTheme? = null,
    val quantityPickerCustomTheme: QuantityDialogTheme? = null,
    val homepageTheme: HomepageTheme? = null,
    val brandsTheme: BrandsTheme? = null,
    val webViewTheme: WebViewTheme? = null,
    val productListTheme: ProductListTheme? = null,
    val productPageTheme: ProductPageThemeConfig? = null,
    val dorsaTorTheme: DorsaTorThemeConfig? = null,
    val childShopTheme: ShopTheme? = null,
    val notificationsTheme: NotificationsTheme? = null,
    val basketTheme: Map<VennStyles, BasketTheme> = emptyMap(),
    val wishlistTheme: Map<VennStyles, WishlistTheme> = emptyMap(),
    val shopTheme: Map<VennStyles, ShopTheme> = emptyMap(),
    val loginTheme: Map<VennStyles, LoginTheme> = emptyMap(),
    val signupTheme: Map<VennStyles, LoginTheme> = emptyMap(),
    val forgotPasswordTheme: Map<VennStyles, LoginTheme> = emptyMap(),
    val otpTheme: Map<VennStyles, OtpTheme> = emptyMap(),
    val profileTheme: Map<VennStyles, AccountTheme> = emptyMap(),
    val settingsTheme: Map<VennStyles, SettingsTheme> = emptyMap(),
    val ordersTheme: Map<VennStyles, OrdersTheme> = emptyMap(),
    val orderTheme: Map<VennStyles, OrderTheme> = emptyMap(),
    val storyTheme: Map<VennStyles, StoryTheme> = emptyMap(),
    val blogTheme: Map<VennStyles, com.dorravex.model.theme.blog.BlogTheme> = emptyMap(),
    val bookingTheme: com.dorravex.model.theme.booking.BookingTheme? = null,
    val podcastTheme: Map<VennStyles, PodcastTheme> = emptyMap(),
    val conciergeTheme: Map<VennStyles, ConciergeTheme> = emptyMap(),
    val subscriptionManagementTheme: Map<VennStyles, SubscriptionManagementTheme> = emptyMap(),
    val addressesTheme: Map<VennStyles, AddressesTheme> = emptyMap(),
    val categoryCellTheme: Map<VennStyles, ListCellTheme> = emptyMap(),
    val productCellGridTheme: Map<VennStyles, ProductCellTheme> = emptyMap(),
    val productCellListTheme: Map<VennStyles, ProductCellTheme> = emptyMap(),
    /** The side bar: the selected button's marker gradient (top to bottom) and the buttons' backgrounds. */
    val splitParentSelectedViewGradient: List<ColorConfig>? = null,
    val splitParentSelectedItemBackgroundColor: ColorConfig? = null,
    val splitParentItemBackgroundColor: ColorConfig? = null,
    /**
     * The category rows (CategoryRowView): the row's background (white when no colour is set), its
     * corner radius in dp, the title's colour, the image's padding in dp and its background.
     */
    val collectionBackgroundColor: OptionalColorConfig = OptionalColorConfig(),
    val collectionCornerRadius: Float? = null,
    val collectionFontColor: ColorConfig = ColorConfig(),
    val categoryImagePadding: Float? = null,
    val categoryImageBackgroundColor: ColorConfig? = null,
    /** The start (welcome) screen's and the store password gate's themes, keyed by screen style. */
    val startScreenTheme: Map<VennStyles, com.dorravex.model.theme.startscreen.StartScreenTheme> = emptyMap(),
    val storePasswordTheme: Map<VennStyles, StorePasswordTheme> = emptyMap(),
    /** The markets (country / currency / language) screen's theme, keyed by screen style. */
    val marketsConfigTheme: Map<VennStyles, MarketsConfigTheme> = emptyMap(),
    /** The account screen's background. */
    val accountBackgroundColor: ColorConfig? = null,
) {
    /** The navigation-bar logo configured for the homepage at this index, if any. */
    fun logoOverride(index: Int = 0): HomepageThemeNavLogo? =
        homepageTheme?.navigationBar?.navLogos?.getOrNull(index)
}
