/*
 * Models the remote app configuration as kotlinx.serialization data classes: InfoConfig at the
 * top, and StoreStockConfig with its StoreStockLocation entries for per-store stock. Omitted keys
 * take fixed fallbacks: empty strings and collections, false or null for most values, showLogout
 * and settingsView true, priceDecimalPlaces 2, secondaryHomepageIndex 1, and productAspectRatio
 * and heightMultiplier 1f. getCountryLanguagesByCountryCode chains a safe map lookup into
 * orEmpty(). It returns an empty list both when countryLanguages itself is null and when the code
 * has no entry. checkIsGoogleWallet looks only at whether androidWallet decoded, never at its
 * contents.
 */
package com.dorravex.model.config

import com.dorravex.model.api.Tag
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.CheckoutInfo
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.plp.DorneNiaConfig
import com.dorravex.model.theme.product.ProductCellOptionsConfiguration
import com.dorravex.model.theme.profile.ProfileSocialMediaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The remote app configuration served by the backend's `info` endpoint and cached as
 * infoConfig.json. Every field has a default, so a partial document decodes.
 */
@Serializable
data class InfoConfig(
    val storeKey: String = "",
    val storeUrl: String = "",
    /** The host product share links use, when it differs from storeUrl. */
    val shareUrl: String? = null,
    val storefrontAccessToken: String = "",
    val privateStorefrontAccessToken: String? = null,
    val theme: ThemeConfig = ThemeConfig(),
    val screenConfigurations: Map<ScreenConfigurations, VennStyles> = emptyMap(),
    val homepages: List<List<ModuleConfig>> = emptyList(),
    /** The single homepage's modules, used when [homepages] is empty. */
    val homepage: List<ModuleConfig> = emptyList(),
    val secondaryHomepageIndex: Int = 1,
    val initialHomepageIndex: Int = 0,
    val productPage: List<ModuleConfig> = emptyList(),
    val vennTabBarItems: List<TabBarItem>? = null,
    val initialTabBarIndex: Int = 0,
    val systemInfo: SystemInfo? = null,
    val currencyCode: String = "",
    val currencyCodes: List<String>? = null,
    val currencyStyle: String? = null,
    val priceDecimalPlaces: Int = 2,
    val enabledLanguages: List<String> = emptyList(),
    val countryLanguages: Map<String, List<String>>? = null,
    val countryMappings: Map<String, String> = emptyMap(),
    val internationalPricingOptions: List<InternationalPricingOption> = emptyList(),
    val defaultInternationalPricingOptions: InternationalPricingOption? = null,
    val enableCountryDetection: Boolean = false,
    val marketsConfig: List<MarketsConfig>? = null,
    val defaultCountryAddress: String = "",
    val defaultPhoneRegion: String? = null,
    val phoneCountryCode: String? = null,
    val isPhoneNumberRequired: Boolean = false,
    val addressRules: List<AddressRulesConfig> = emptyList(),
    val useShippingDestinationsInCountryList: Boolean = false,
    val isDropStore: Boolean = false,
    val dropStoreEventSuffix: String = "",
    val wholesaleTag: String = "",
    val uniqueCustomerTags: List<UniqueCustomerTag> = emptyList(),
    val customerTagMessages: List<CustomerTagMessage> = emptyList(),
    val storePassword: StorePasswordConfig? = null,
    val authenticationType: AuthType? = null,
    val accountRequired: Boolean = false,
    val accountApproval: Boolean = false,
    val isGuestProfileEnabled: Boolean = false,
    val showLogout: Boolean = true,
    val loginRedirect: String? = null,
    val onBoardNavigation: List<OnBoardNavigation>? = null,
    val firstInstallOnboardingTheme: OnboardingTheme? = null,
    val showSettingsAtStart: Boolean = false,
    val settingsView: Boolean = true,
    val settingsLinks: List<LinkConfig> = emptyList(),
    val isFullscreen: Boolean = false,
    val hideTabBarOnDownwardsScroll: Boolean = false,
    val displayBadgeOnShop: Boolean = false,
    val pushSettings: List<PushSettings> = emptyList(),
    val automaticPushNotifications: List<AutomaticPushNotification>? = null,
    val abandonedBasketPushNotification: String? = null,
    val abandonedBasketPushNotificationTime: Long? = null,
    val goAffProExpiration: Int = 0,
    val productCellStyle: String = "",
    val productCellTags: List<ProductCellTagConfig>? = null,
    val productCellAdditionalAttributes: List<String> = emptyList(),
    val productCellOptionsConfiguration: ProductCellOptionsConfiguration = ProductCellOptionsConfiguration(),
    val productAspectRatio: Float = 1f,
    val heightMultiplier: Float = 1f,
    val categoryImageHeightMultiplier: Float? = null,
    val fullWidthProductList: Boolean = false,
    val cornerTags: Boolean = false,
    val cornerTagsV2: List<CornerTagV2Config>? = null,
    val cornerTagsV2Sale: CornerTagV2Config? = null,
    val cornerTagsV2OutOfStock: CornerTagV2Config? = null,
    val newInCornerTag: String? = null,
    val productPreviewTag: String? = null,
    val loyaltyBadges: List<LoyaltyBadge> = emptyList(),
    val quickAdd: Boolean = false,
    val quickAddStyle: String? = null,
    val showFromPrice: Boolean = false,
    val displayVendor: Boolean = false,
    val useMostExpensiveVariation: Boolean = false,
    val useMidPriceVariationOrHighest: Boolean = false,
    val useLastImageForRelatedProducts: Boolean = false,
    val stickyProductCTAs: Boolean = false,
    val giftProduct: GiftProductConfig? = null,
    val storyCollectionLinkConfig: StoryCollectionLinkConfig? = null,
    val basketBookmarks: Boolean = false,
    val basketBookmarkStyle: String? = null,
    val basketCellStyle: String? = null,
    val basketMessage: String? = null,
    val basketTitleText: String? = null,
    val wishlistTitleText: String? = null,
    val alwaysEmptyBasket: Boolean = false,
    val checkoutInfo: CheckoutInfo? = null,
    val checkoutPublicKey: String? = null,
    val deliveryInfo: DeliveryInfo? = null,
    val remoteWishlists: Boolean = false,
    val restockNotifications: Boolean = false,
    val usesSubscriptions: Boolean = false,
    val enableFilters: Boolean = false,
    val enableSearchFilters: Boolean? = null,
    val useFiltersV2: Boolean? = null,
    @SerialName("customFilters")
    val customTagFilters: Map<String, List<Tag>> = emptyMap(),
    val usePageBasedSearch: Boolean = false,
    val shopSmartSearch: Boolean = false,
    val categoryStyle: CategoryStyle? = null,
    val categoryImages: Map<String, String> = emptyMap(),
    val categoryListToggle: Boolean = false,
    val tabbedMenu: Boolean = false,
    val splitDiscover: Boolean = false,
    val displayBrandInCatgories: Boolean = false,
    val brandImagesOnBrandPage: Boolean = false,
    val brandMenuHandle: String = "",
    /** The store's main menu (the discover tabs): its items by id give a category's title and link type. */
    val menu: CategoryMenu = CategoryMenu(),
    val brandsLabelText: String? = null,
    val discoverImagePreferences: List<HomepageImagePreferences>? = null,
    val imageAltTagPreferences: ImageAltTextPreferences? = null,
    val discoverMoreNewInCategoryId: String? = null,
    /** The shop's "discover more" row (trending, recommended) under the categories; its Nosto tag is the tab's. */
    val discoverMoreSection: Boolean = false,
    val discoverMoreNostoTags: List<String> = emptyList(),
    val outfitCategoryId: String? = null,
    val occasionsCategoryId: String? = null,
    val blogAllCategory: Boolean = false,
    val blogCategoryMenu: List<BlogCategoryMenuItem>? = null,
    val blogCategoryTags: List<BlogCategoryTags>? = null,
    val defaultBlogTag: String? = null,
    val showBlogTitle: Boolean = false,
    val articleShoppableProductsMetafieldKey: String? = null,
    val instagramService: String? = null,
    val attachmentsConfig: AttachmentsConfig? = null,
    val sizeGuideService: SizeGuideService? = null,
    val linkUrlParamConfig: LinkUrlParamConfig? = null,
    val overrideStrings: OverrideString? = null,
    val webRenderRules: String? = null,
    val footerLinks: List<FooterLink>? = null,
    val conciergeButton: Boolean = false,
    val conciergeLinks: List<LinkConfig> = emptyList(),
    val stores: List<Store> = emptyList(),
    val storeStockConfig: StoreStockConfig? = null,
    val businessTypes: List<BusinessTypeConfig>? = null,
    val businessRegistrationEnabled: Boolean = false,
    val copyrightText: String? = null,
    val emailLink: LinkConfig? = null,
    val profilePhoneLink: LinkConfig? = null,
    val profileReturnsLink: LinkConfig? = null,
    val profileWhatsappLink: LinkConfig? = null,
    val profileSocialMedia: ProfileSocialMediaConfig? = null,
    val profileV2: Boolean = false,
    val profileLinks: List<com.dorravex.model.theme.profile.ProfileLink> = emptyList(),
    val accountBackgroundColor: String? = null,
    val loyaltyLion: Boolean = false,
    val loyaltyProgramName: String? = null,
    val loyaltyInfo: LoyaltyInfo? = null,
    val androidWallet: AndroidWallet? = null,
    val dorneNia: DorneNiaConfig? = null,
    val dorneNiaUrlSuffix: String? = null,
    val registerPurchasedProductHandlesAsPushTopics: Boolean = false,
    val doNotAskForAndroidReviews: Boolean = false,
    val navigationAccount: Boolean = false,
    val navigationBasket: Boolean = false,
    val accountAndBasketNavigationMenu: Boolean = false,
    val wishlistAndBasketNavigationMenu: Boolean = false,
    val hideHomepageNavigationBar: Boolean = false,
    val homepageSearchNavigationBar: Boolean = false,
    val homepageLeftAccountNavigation: Boolean = false,
    val homepageLeftSettingsNavigation: Boolean = false,
    val homepageLeftShopNavigation: Boolean = false,
    val homepageRightAccountNavigation: Boolean = false,
    val homepageRightBasketNavigation: Boolean = false,
    val homepageRightBlogNavigation: Boolean = false,
    val homepageRightShopNavigation: Boolean = false,
    val appsFlyerConfig: AppsFlyerConfig? = null,
    val nostoApiKey: String? = null,
    val intercomAndroidApiKey: String? = null,
    val intercomAppId: String? = null,
    val zendeskUrl: String? = null,
    val zendeskAppId: String? = null,
    val zendeskClientId: String? = null,
    val liveChatKey: String? = null,
    val dixaApiKey: String? = null,
    val whatsappLink: String? = null,
    /** The category whose products the basket offers as upsells. */
    val basketUpsellCategoryId: String? = null,
    /** Without an upsell category: the recommendation the basket's upsells come from. */
    val basketUpsellRecommendationType: RecommendationTypes? = null,
    /** The side bar buttons' look: "imageOnly", "image" (icon and title) or anything else (title only). */
    val splitParentStyle: String? = null,
    /** Whether products tagged as stories open as full-screen stories on the product page. */
    val vennStories: Boolean = false,
) {
    /** The languages configured for a country code, or none. */
    fun getCountryLanguagesByCountryCode(countryCode: String): List<String> =
        countryLanguages?.get(countryCode).orEmpty()

    // Returns customTagFilters, which is read from the JSON key customFilters because of the
    // @SerialName on the property, so the getter's name follows the JSON key. The map comes back
    // as decoded, keyed by string. For example, a config without a customFilters key yields an
    // empty map here.
    fun getCustomFilters(): Map<String, List<Tag>> = customTagFilters

    /** True when a Google Wallet pass is configured for the loyalty programme. */
    fun checkIsGoogleWallet(): Boolean = androidWallet != null
}

/** Store locations that stock is shown for on the product page. */
@Serializable
data class StoreStockConfig(
    val locations: List<StoreStockLocation> = emptyList(),
)

/** One store whose stock is shown; the coordinates order the stores by distance. */
@Serializable
data class StoreStockLocation(
    val locationId: String = "",
    val name: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
