/*
 * Turns a configured link, made of a type string plus a payload and optional titles or URLs, into
 * one navigation or platform action. handleLink switches on the type and passes the payload on to
 * the router, the login navigator, the homepage page holder, the hosting activity or a launched
 * coroutine. Depending on the branch, the payload is read as a page or tab index, a product or
 * category id, a URL or a tag. The additionalData argument supplies product context to the
 * branches that need it, and those branches quietly do nothing when it is not a ProductItem. A
 * null link and an unknown type are only logged, and several branches behave differently depending
 * on which activity hosts the handler.
 */
package app.category.worker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.ShareIntentBuilder
import androidx.fragment.app.FragmentActivity
import app.network2.VennApiClient as EndpointClient
import app.blogcategories.BlogCategoriesFragment
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.ConciergeActivity
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.instagrampost.PrideVanActivity
import com.dorravex.kaiia.R
import com.dorravex.model.config.SizeGuideService
import com.dorravex.model.theme.base.LinkConfig
import app.product2.ButtonLinker as AuthorizationIncludedClient
import app.product2.VennConfig as ExecutorServiceConfig
import app.product2.VennSharedPreferences
import app.product2.ProductItem
import contact.ContactTrayFragment
import app.di.AppConstants
import app.config.ConfigHolder
import app.di.StoreLocaleManager
import app.product.ui.AppUtils
import json.toJson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import linking.openLink
import app.login.CancelableDialog
import app.login.HomepageLayout
import app.login.LoginFragmentNavigator
import loyalty.LoyaltyMarketingContainer
import loyalty.LoyaltyTransactionsFragment
import app.ui4.AppNavigator
import app.ui4.HomepageIndexHolder
import datacenter.CornerTagComposables
import app.settings2.LoyaltyUrlBuilder
import app.settings2.ToolbarMode
import app.homepage.PostSignUpFragment
import share.ShareClipData
import stores.CompletionCallback
import stores.StoreLocationsFragment
import timber.log.Timber
import app.product.variations.VariationSelectorFragment
import javax.inject.Inject

/**
 * Holds no state of its own. Every field is an injected collaborator, and handleLink reads config
 * through vennConfig cast to ConfigHolder each time it is needed, so the cast fails at runtime if
 * a different implementation is injected.
 */
class LinkHandler @Inject constructor(
        val vennConfig: ExecutorServiceConfig,
        val activity: FragmentActivity,
        val router: AppNavigator,
        val localeUtil: StoreLocaleManager,
        val homePageRouter: HomepageIndexHolder,
        val loginRouter: LoginFragmentNavigator,
        val vennEndpoint: EndpointClient,
        val vennSharedPreferences: VennSharedPreferences,
        val appConstants: AppConstants,
        val loyaltyLionRequestFactory: LoyaltyUrlBuilder
) : AuthorizationIncludedClient {
    /**
     * Exactly one branch runs per call, and unmatched types fall to the final else. Branches that
     * return early on missing data leave the method without navigating, so callers get no signal
     * that nothing happened.
     */
    override fun handleLink(linkConfig: LinkConfig?, additionalData: AppUtils) {
        if (linkConfig == null) {
            Timber.e(RuntimeException("Link was null"))
            return
        }

        when (linkConfig.type) {
            "homepage" -> {
                // The payload is parsed with toIntOrNull, so a null or non-numeric payload falls
                // back to page 0.
                val homepageIndex = linkConfig.payload?.toIntOrNull() ?: 0
                homePageRouter.selectedPage.accept(homepageIndex)
            }
            "category" -> {
                val category = linkConfig.payload
                // A null payload skips navigation entirely, and the title falls back from title to
                // readableTitle.
                category?.let { router.openCategory(it, linkConfig.title ?: linkConfig.readableTitle) }
                        ?: Unit
            }
            "relatedProduct" -> {
                // Only the first related product id is used. Anything other than a ProductItem in
                // additionalData, or an empty related list, yields null and nothing opens.
                val firstRelatedProductCardProduct = (additionalData as? ProductItem)?.product?.relatedProductIds?.firstOrNull()?.productId
                firstRelatedProductCardProduct?.let { router.openProduct(it) }
            }
            "product" -> {
                // Inside these two activities the link is not followed here. It is serialized to
                // JSON, set as the activity result with code 1338 under LINK_EXTRA, and the
                // activity finishes, so whichever activity started it receives the link instead.
                // Exceptions in this block are caught and ignored.
                if (activity is ConciergeActivity || activity is BookingActivity) {
                    try {
                        val resultIntent = Intent()
                        resultIntent.putExtra("LINK_EXTRA", linkConfig.toJson())
                        activity.setResult(1338, resultIntent)
                        activity.finishAfterTransition()
                    } catch (e: Exception) {
                    }
                }
                else {
                    // A null payload becomes an empty string, so openProduct is still called.
                    router.openProduct(linkConfig.payload ?: "")
                }
            }
            "bookmarks" -> {
                router.openBasket(favorites = true)
            }
            "account" -> {
                router.openAccount()
            }
            "basket" -> {
                router.openBasket()
            }
            "pushSettings" -> {
                router.openPushSettings()
            }
            "systemPushSettings" -> {
                with(Intent()) {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package is sent under both the older app_package/app_uid extras and the
                    // platform APP_PACKAGE extra. FLAG_ACTIVITY_NEW_TASK is added before
                    // startActivity.
                    putExtra("app_package", activity.packageName)
                    putExtra("app_uid", activity.applicationInfo.uid)
                    putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    activity.startActivity(this)
                }
            }
            "treatmentCalendar" -> {
                if (activity is MainActivity){
                    // The elvis fallback of 1 applies only when vennTabBarItems is null. If the
                    // list exists but holds no calendar tab, indexOfFirst returns -1, and that
                    // value is passed to selectTabByIndex as is.
                    val tabPosition = (activity.vennConfig as ConfigHolder).appConfig().vennTabBarItems?.indexOfFirst { it.tabBarType == "calendar" }
                            ?: 1
                    activity.selectTabByIndex(tabPosition)
                }
            }
            "deeplink" -> {
                try {
                    // payloadAndroid wins over payload, and an empty string is used when both are
                    // null. An empty link matches none of the cases below, so nothing opens.
                    val link = linkConfig.payloadAndroid
                            ?: if (linkConfig.payload != null) linkConfig.payload!! else ""

                    when {
                        link.startsWith("tel:") -> {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse(link)
                            router.activity.startActivity(intent)
                        }
                        link.contains("mailto:") -> {
                            router.sendEmail(link)
                        }
                        link.contains("://article/") -> {
                            // The post id is whatever follows the last slash, so a trailing slash
                            // yields an empty id.
                            router.openBlogPost(link.split("/").last())
                        }
                        link.contains("://profile/") -> {
                            router.openAccount()
                        }
                        link.contains("://") -> {
                            router.openInBrowser(link)
                        }
                    }
                } catch (x: Throwable) {
                    // Only exceptions from the dispatch above reach this block. The fallback page
                    // opens only when fallbackWebUrl is non-null and non-empty.
                    Timber.e(RuntimeException("Failed to open ${linkConfig.payload}"))
                    if (linkConfig.fallbackWebUrl?.isNotEmpty() == true) {
                        Timber.e("Attempting to open fallback ${linkConfig.fallbackWebUrl}")
                        router.openWebPage(linkConfig.fallbackWebUrl!!, linkConfig.title, false, true)
                    }
                }
            }
            "url" -> {
                val link = linkConfig.payload ?: ""
                when {
                    // The ".pdf" test comes first, so a PDF URL opens in the browser whether or
                    // not payloadAndroid is "forceBrowser". Every other URL opens in the in-app
                    // web page.
                    link.contains(".pdf") -> {
                        router.openInBrowser(link)
                    }
                    linkConfig.payloadAndroid == "forceBrowser" -> {
                        router.openInBrowser(link)
                    }
                    else -> router.openWebPage(link, linkConfig.title, false, true)
                }
            }
            "nativeWebPage" -> {
                // Differs from the url branch's in-app case only in passing true as the third
                // argument.
                router.openWebPage(linkConfig.payload ?: "", linkConfig.title, true, true)
            }
            "shareApp" -> {
                // Builds a plain text share intent for the store listing and opens the chooser
                val shareBuilder = ShareIntentBuilder(activity, 1)
                (shareBuilder.intent as Intent).type = "text/plain"
                // Each call creates a new builder. The steps below copy its address lists and
                // streams into the intent before the chooser is started.
                shareBuilder.chooserTitle = (shareBuilder.context as Context).getText(R.string.share_label)
                val shareText = "http://play.google.com/store/apps/details?id=" + activity.packageName
                (shareBuilder.intent as Intent).putExtra("android.intent.extra.TEXT", shareText as CharSequence)
                val shareContext = shareBuilder.context as Context
                @Suppress("UNCHECKED_CAST")
                val toAddresses = shareBuilder.toAddresses as ArrayList<String>?
                if (toAddresses != null) {
                    // Each non-null address list is merged into its EMAIL, CC or BCC extra and
                    // then set to null on the builder, so it cannot be added twice.
                    shareBuilder.combineArrayExtra("android.intent.extra.EMAIL", toAddresses)
                    shareBuilder.toAddresses = null
                }
                @Suppress("UNCHECKED_CAST")
                val ccAddresses = shareBuilder.ccAddresses as ArrayList<String>?
                if (ccAddresses != null) {
                    shareBuilder.combineArrayExtra("android.intent.extra.CC", ccAddresses)
                    shareBuilder.ccAddresses = null
                }
                @Suppress("UNCHECKED_CAST")
                val bccAddresses = shareBuilder.bccAddresses as ArrayList<String>?
                if (bccAddresses != null) {
                    shareBuilder.combineArrayExtra("android.intent.extra.BCC", bccAddresses)
                    shareBuilder.bccAddresses = null
                }
                // Zero or one stream gives ACTION_SEND, with the single stream as the STREAM extra
                // or with the extra removed when there is none. Two or more streams give
                // SEND_MULTIPLE with the whole list.
                val streams = shareBuilder.streams as ArrayList<*>?
                if (streams == null || streams.size <= 1) {
                    (shareBuilder.intent as Intent).action = "android.intent.action.SEND"
                    val singleStreams = shareBuilder.streams as ArrayList<*>?
                    if (singleStreams != null && singleStreams.isNotEmpty()) {
                        (shareBuilder.intent as Intent).putExtra("android.intent.extra.STREAM", (shareBuilder.streams as ArrayList<*>)[0] as Parcelable)
                        ShareClipData.migrateStreams(shareBuilder.intent as Intent, shareBuilder.streams as ArrayList<*>)
                    } else {
                        (shareBuilder.intent as Intent).removeExtra("android.intent.extra.STREAM")
                        ShareClipData.clear(shareBuilder.intent as Intent)
                    }
                } else {
                    (shareBuilder.intent as Intent).action = "android.intent.action.SEND_MULTIPLE"
                    @Suppress("UNCHECKED_CAST")
                    (shareBuilder.intent as Intent).putParcelableArrayListExtra("android.intent.extra.STREAM", shareBuilder.streams as ArrayList<Parcelable>)
                    ShareClipData.migrateStreams(shareBuilder.intent as Intent, shareBuilder.streams as ArrayList<*>)
                }
                // The chooser is started from the builder's context rather than from
                // router.activity.
                shareContext.startActivity(Intent.createChooser(shareBuilder.intent as Intent, shareBuilder.chooserTitle as CharSequence?))
            }
            "shareProduct" -> {
                // A null payload is passed on as an empty string.
                router.shareProduct(linkConfig.payload ?: "")
            }
            "brands" -> {
                router.openBrands()
            }
            "brandTag" -> {
                // Runs in the coroutine scope that CornerTagComposables returns for the activity,
                // with this handler passed in so the coroutine can call back into it. supplierTag
                // below works the same way.
                CornerTagComposables.scopeOf(activity).launch { additionalData.brandCollectionCoroutine(this@LinkHandler) }
            }
            "supplierTag" -> {
                CornerTagComposables.scopeOf(activity).launch { additionalData.supplierCollectionCoroutine(this@LinkHandler) }
            }
            "loginFromCart" -> {
                // The three login types differ only in toolbar mode and layout: loginFromCart uses
                // NoToolbar with CartLogin, login uses BackButton with AccountLogin, and
                // loginFromHeader uses NoToolbar with AppLogin.
                loginRouter.showLoginScreen(ToolbarMode.NoToolbar, HomepageLayout.CartLogin, CancelableDialog.Login)
            }
            "bookAppointment" -> {
                router.openAppointments(true)
            }
            "appointments" -> {
                router.openAppointments(false)
            }
            "login" -> {
                loginRouter.showLoginScreen(ToolbarMode.BackButton, HomepageLayout.AccountLogin, CancelableDialog.Login)
            }
            "loginFromHeader" -> {
                loginRouter.showLoginScreen(ToolbarMode.NoToolbar, HomepageLayout.AppLogin, CancelableDialog.Login)
            }
            "fullscreenImage" -> {
                router.showFragment(PostSignUpFragment(), null)
            }
            "back" -> {
                router.goBack()
            }
            "loyalty" -> {
                // Without a current session the login screen is shown instead of the dashboard,
                // with the same arguments as the login type.
                if (vennSharedPreferences.currentSession() != null) {
                    // The default path is appended to baseUrl, so baseUrl X gives
                    // X/loyalty/dashboard. When the config's loyaltyLion flag is set, the path
                    // comes from buildDashboardUrl instead. The page title falls back to an empty
                    // string.
                    var dashboardUrl = "${appConstants.baseUrl}/loyalty/dashboard"
                    val config = vennConfig as ConfigHolder

                    if (config.appConfig().loyaltyLion) {
                        dashboardUrl = "${appConstants.baseUrl}${loyaltyLionRequestFactory.buildDashboardUrl()}"
                    }
                    router.openWebPage(dashboardUrl, config.textConfig().loyaltyProgramName
                            ?: "", true, true)
                } else {
                    loginRouter.showLoginScreen(ToolbarMode.BackButton, HomepageLayout.AccountLogin, CancelableDialog.Login)
                }
            }
            "nativeLoyalty" -> {
                // Both loyalty fragments are added under fixed tags, which can be used to look
                // them up in the fragment manager later.
                router.addFragment(LoyaltyMarketingContainer.newInstance(false), "loyalty_fragment")
            }
            "loyaltyTransactions" -> {
                router.addFragment(LoyaltyTransactionsFragment(), "loyalty_transactions_fragment")
            }
            "restockNotifications" -> {
                // Opens the id of the product carried in additionalData, launched in the
                // activity's coroutine scope. Any other additionalData does nothing.
                CornerTagComposables.scopeOf(activity).launch { (additionalData as? ProductItem)?.product?.let { router.openProduct(it.id) } }
            }
            "blog" -> {
                router.openBlogPost(linkConfig.payload ?: "")
            }
            "blogs" -> {
                // With no configured default tag, the BLOG_CATEGORY_ALL category opens.
                val defaultBlogTag = (vennConfig as ConfigHolder).appConfig().defaultBlogTag
                if (defaultBlogTag != null) {
                    router.openBlogCategory(defaultBlogTag, null)
                } else {
                    router.openBlogCategory("BLOG_CATEGORY_ALL", null)
                }
            }
            "empty" -> {
                Timber.d("Clicked empty link")
            }
            "dorneNia" -> {
                router.openDorneNia()
            }
            "discoverTab" -> {
                // Same as tabBar, except the tab is set with setInitialTab. A null or non-numeric
                // payload does nothing, and outside MainActivity only a log line is
                // written.
                linkConfig.payload?.toIntOrNull()?.let { tabIndex ->
                    val currentActivity = router.activity
                    // Reads router.activity rather than the injected activity field.
                    if (currentActivity is MainActivity){
                        currentActivity.setInitialTab(tabIndex, false, false)
                    } else {
                        Timber.w("Attempted to navigate to Discover from outside MainActivity")
                    }
                }
            }
            "tabBar" -> {
                linkConfig.payload?.toIntOrNull()?.let { tabIndex ->
                    val currentActivity = router.activity
                    if (currentActivity is MainActivity){
                        // Switches tabs with selectTabByIndex instead of setInitialTab. As in
                        // discoverTab, a null or non-numeric payload does nothing.
                        currentActivity.selectTabByIndex(tabIndex)
                    } else {
                        Timber.w("Attempted to navigate to Discover from outside MainActivity")
                    }
                }
            }
            "blogCategory" -> {
                val blogCategory = linkConfig.payload ?: ""
                // A null payload opens the empty-string category, and the title falls back from
                // blogTitle to title.
                router.openBlogCategory(blogCategory, linkConfig.blogTitle ?: linkConfig.title)
            }
            "homeBlogCategory" -> {
                val blogCategoriesFragment = BlogCategoriesFragment().apply {
                    arguments = Bundle().apply {
                        // The flag is passed as a fragment argument so the fragment can pick its
                        // homepage style.
                        putBoolean("IS_HOMEPAGE_BLOG_STYLE", true)
                    }
                }

                router.showFragment(blogCategoriesFragment, null)
            }
            "storeLocations" -> {
                router.showFragment(StoreLocationsFragment(), null)
            }
            "storekey" -> {
                // A null payload returns without launching anything. The
                // job runs in GlobalScope, so it is not cancelled with the activity; its
                // completion goes to CompletionCallback with 13.
                val storeKey = linkConfig.payload ?: return
                when (storeKey) {
                    else -> GlobalScope.launch { loadCategoryCoroutine(storeKey) }
                            .invokeOnCompletion(CompletionCallback(this, 13))
                }
            }
            "contactTray" -> {
                ContactTrayFragment().show(router.activity.supportFragmentManager, null)
            }
            "shoppablePrideVan" -> {
                // Nothing starts unless both the payload and the configured instagramService are
                // present. Both are sent to the started activity as extras.
                val username = linkConfig.payload ?: return
                val instagramService = (vennConfig as ConfigHolder).appConfig().instagramService ?: return
                val feedContext = router.activity
                val intent = Intent(feedContext, PrideVanActivity::class.java)
                intent.putExtra("USERNAME_EXTRA", username)
                intent.putExtra("TYPE_EXTRA", instagramService)
                feedContext.startActivity(intent)
            }
            "attachment" -> {
                // Product-only: anything other than a ProductItem, or no usable URL from the three
                // sources below, returns without opening anything.
                val state = (additionalData as? ProductItem)?.product ?: return
                val attachmentsConfig = (vennConfig as ConfigHolder).appConfig().attachmentsConfig
                // Metafield value first, then the first tag with a configured url, then the default url
                val attachment = state.metaFields.firstOrNull {
                    it.key == attachmentsConfig?.metafieldKey
                }?.value
                        ?: state.metaFieldsTags.firstNotNullOfOrNull { attachmentsConfig?.tags?.get(it) }
                        ?:
                        attachmentsConfig?.defaultUrl ?: return
                // The chosen URL is wrapped in a url-type LinkConfig with an empty title and
                // handed to openLink.
                openLink(LinkConfig("url", "", payload = attachment))
            }
            "variationSelectorTray" -> {
                // An explicit payload id takes priority over the product in additionalData, and
                // with neither present the method returns.
                router.showVariationSelector(linkConfig.payload ?: (additionalData as? ProductItem)?.product?.id ?: return)
            }
            "manageSubscription" -> {
                // Launched in the activity's coroutine scope, like the tag branches above.
                CornerTagComposables.scopeOf(activity).launch { subscriptionPortalCoroutine() }
            }
            "sizeGuide" -> {
                val config = vennConfig as ConfigHolder
                if (config.appConfig().sizeGuideService != null) {
                    // Only KIWI produces an action. A null service or any other service leaves the
                    // link without effect.
                    when (config.appConfig().sizeGuideService) {
                        SizeGuideService.KIWI -> {
                            // Requires a ProductItem and returns otherwise.
                            val actualProductItem = (additionalData as? ProductItem)?.product ?: return
                            val shopUrl = config.appConfig().storeUrl
                            // Product tags are joined without the space after commas, e.g. "red,
                            // wool" becomes "red,wool". Null tags are sent as an empty value.
                            val tagString = Uri.encode(actualProductItem.product?.tags?.replace(", ", ",") ?: "")
                            // The shop, the product id and the encoded tags are concatenated as
                            // query values. Of the three, only the tags are encoded.
                            val url = "https://app.kiwisizing.com/size?shop=" + shopUrl +
                                    "&product=" + actualProductItem.id + "&tags=" + tagString + "&source=testing_only"
                            router.openWebPage(url, "Size Guide", true, true)
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                // Unknown types are only reported through Timber, and no navigation happens.
                Timber.e(RuntimeException("Unknown link type ${linkConfig.type}"))
            }
        }
    }
}
