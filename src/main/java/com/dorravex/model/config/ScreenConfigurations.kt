/*
 * Lists the configuration keys as enum constants, from whole views such as "basket" to cells such
 * as "productGridCell". Each SerialName gives the exact camelCase key, and the PascalCase constant
 * name is used in code. Encoding and decoding go through ScreenConfigurationsSerializer instead of
 * the generated enum serializer.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because a custom serializer is named here, ScreenConfigurationsSerializer decides how these keys
 * are read and written, including what happens to a key not listed below.
 */
@Serializable(with = ScreenConfigurationsSerializer::class)
enum class ScreenConfigurations {
    @SerialName("profile")
    Profile,

    @SerialName("accountDetails")
    AccountDetails,

    @SerialName("brands")
    Brands,

    @SerialName("productList")
    ProductList,

    @SerialName("productGridCell")
    ProductGridCell,

    @SerialName("productListCell")
    ProductListCell,

    @SerialName("startScreen")
    StartScreen,

    @SerialName("basket")
    Basket,

    @SerialName("wishlist")
    Wishlist,

    @SerialName("shop")
    Shop,

    @SerialName("orders")
    Orders,

    /**
     * "order" and "orderScreen" are separate keys, so each one selects only its own constant.
     */
    @SerialName("order")
    Order,

    @SerialName("orderScreen")
    OrderScreen,

    @SerialName("blogTheme")
    BlogTheme,

    @SerialName("blogFeed")
    BlogFeed,

    @SerialName("storeSelector")
    StoreSelector,

    @SerialName("settings")
    Settings,

    @SerialName("categoryCellTheme")
    CategoryCellTheme,

    @SerialName("wishlistGridCell")
    WishlistGridCell,

    @SerialName("wishlistListCell")
    WishlistListCell,

    @SerialName("pushSettings")
    PushSettings,

    @SerialName("concierge")
    Concierge,

    @SerialName("podcast")
    Podcast,

    @SerialName("shopNavigationBar")
    ShopNavigationBar,

    @SerialName("story")
    Story,

    @SerialName("productPageCTA")
    ProductPageCTA,

    @SerialName("dorsaTor")
    DorsaTor,

    @SerialName("searchSuggestions")
    SearchSuggestions,

    @SerialName("loginScreen")
    LoginScreen,

    @SerialName("pushPermissions")
    PushPermissions,

    @SerialName("addresses")
    Addresses,

    @SerialName("appointmentBooking")
    AppointmentBooking,

    @SerialName("appointments")
    Appointments,

    /**
     * "forgotPassword" and "forgotPasswordScreen" are also two distinct keys and constants.
     */
    @SerialName("forgotPassword")
    ForgotPassword,

    @SerialName("firstInstallOnboarding")
    FirstInstallOnboarding,

    @SerialName("loyaltyTheme")
    LoyaltyTheme,

    @SerialName("signupScreen")
    SignupScreen,

    @SerialName("storeLocations")
    StoreLocations,

    @SerialName("otp")
    Otp,

    @SerialName("storePassword")
    StorePassword,

    @SerialName("bundle")
    Bundle,

    @SerialName("productListFilter")
    ProductListFilter,

    @SerialName("dorneNia")
    DorneNia,

    @SerialName("basketListCell")
    BasketListCell,

    @SerialName("forgotPasswordScreen")
    ForgotPasswordScreen,

    @SerialName("marketsConfig")
    MarketsConfig,

    /**
     * Unknown is declared with its own key "unknown"; whether other strings end up here depends on
     * the custom serializer.
     */
    @SerialName("unknown")
    Unknown,
}
