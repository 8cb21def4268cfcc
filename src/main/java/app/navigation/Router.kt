/*
 * Only declares the calls: no member has a body, so a class implementing Router must override each
 * one, the activity property included. Several groups hold more than one name for what reads as
 * one move, such as goBack, navigateUp and navigateBack. Each is a separate abstract member, and
 * nothing here ties their behaviour together. Six members have default arguments, which Kotlin
 * takes from this declaration at each call site, since an override cannot declare defaults of its
 * own.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorravex.model.config.CategoryMenuItem
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.OtpUserInfo

/**
 * The app's screen navigation, as the screens, views and link handlers call it. One instance lives
 * per activity (app.ui4.AppNavigator); every screen it opens goes into that activity's
 * fragment container, or is an activity or an outside app started from it.
 */
interface Router {
    /** The activity whose fragment manager and context the navigation uses. */
    val activity: FragmentActivity

    // Back stack
    fun goBack()
    fun navigateUp()
    fun navigateBack()
    fun backStackReset()
    fun resetToHome()
    fun restartApp()

    // Plain fragments
    fun showFragment(fragment: Fragment, tag: String?)
    fun addFragment(fragment: Fragment, tag: String?)
    /**
     * The tag defaults to null, so callers may leave it out here, while showFragment and
     * addFragment require the tag argument, even if it is null.
     */
    fun replaceScreen(fragment: Fragment, tag: String? = null)

    // Links
    fun openDeepLink(screenId: ScreenId, value: String)
    fun openLink(link: String, external: Boolean)
    /**
     * Unlike openLink, whose external flag is required, this takes a destination string and an
     * optional replace flag that defaults to false.
     */
    fun navigateTo(destination: String, replace: Boolean = false)
    fun openPage(pageId: String)

    // Products
    fun openProduct(productId: String)
    fun showProduct(productId: String)
    fun showProductDetails(productId: String)
    fun navigateToProduct(productId: String)
    fun showModularProductScreen(productId: String)
    fun showQuickAdd(productId: String, showTrailingIcons: Boolean)
    fun showVariationSelector(productId: String)
    fun showRestockNotification(productId: String)
    fun showMediaGallery(productId: String, position: Int, media: GalleryMediaList?)
    fun shareProduct(productId: String)
    fun showStory(storyId: String)

    // Categories, lists and search
    fun openCategory(categoryId: String, title: String? = null)
    /**
     * All eight parameters are required, and five are nullable Strings. Unless the caller names
     * its arguments, only their order keeps title, categoryId, classificationId, searchQuery and
     * vendor apart.
     */
    fun showCategory(
        title: String?,
        categoryId: String?,
        showSort: Boolean,
        titlePrefixRes: Int,
        classificationId: String?,
        searchQuery: String?,
        isRoot: Boolean,
        vendor: String?
    )
    fun showSubCategory(uuid: String, categoryId: String)
    fun navigateToFilteredPlpScreen(category: CategoryMenuItem)
    fun showTrending(first: String?, second: String?)
    fun showRecommended(first: String?, second: String?)
    fun showRecentlyViewed()
    fun showFilter(categoryId: String?, searchQuery: String?)
    fun showFilterDialog(categoryId: String?, searchQuery: String?)
    fun showSortDialog(categoryId: String?, searchQuery: String?)
    fun showSearch(query: String? = null)
    fun openSearch(query: String)
    fun navigateToSearch(query: String, fromSuggestion: Boolean)
    fun showBrands()
    fun openBrands()
    fun openBrand(brand: String)
    fun openShoppableProducts()

    // Web pages and outside apps
    fun openWebPage(url: String, title: String?, hideNavBar: Boolean, doNotGoToChrome: Boolean)
    fun openWebUrl(url: String, title: String?, hideNavBar: Boolean)
    /**
     * Takes the same four parameters in the same order as openWebPage, while openWebUrl drops
     * doNotGoToChrome.
     */
    fun openWebViewWithOptions(url: String, title: String?, hideNavBar: Boolean, doNotGoToChrome: Boolean)
    fun openWebView(url: String)
    fun openUrl(url: String)
    fun navigateToUrl(url: String)
    fun goToWebPage(url: String)
    fun openInBrowser(url: String)
    fun openEmail(address: String)
    fun sendEmail(link: String)
    fun shareText(text: String)
    fun openInstagramPost(postId: String)

    // Blogs
    fun openBlogCategory(tag: String, title: String?)
    fun showTagPage(tag: String, title: String?)
    fun openBlog(tag: String, title: String?)
    fun openBlogPost(postId: String)
    fun showBlogPost(postId: String)
    fun goToBlog()

    // Basket, wishlist and checkout
    fun openBasket(favorites: Boolean = false)
    fun navigateToBasket()
    /**
     * Both flags are required here, while openBasket gives favorites a default of false.
     */
    fun showDorsaTor(favorites: Boolean, addToBackStack: Boolean)
    fun openWishlist()
    fun showWishlist()
    fun navigateToWishlist()
    fun openCheckout(url: String)
    fun showCheckout(url: String, title: String)

    // Account
    fun openAccount()
    fun showAccount(hideNavigationBar: Boolean = false)
    fun navigateToAccount()
    fun showAccountDetails()
    fun showAddresses()
    fun openAddresses()
    fun showAddOrEditAddress(addressId: String?, edit: Boolean)
    fun showOrder(orderId: String)
    fun openDorneNia()
    fun openLoyalty()
    fun openLogin()
    fun openOtp(userInfo: OtpUserInfo)
    fun showStartScreen()
    /**
     * This and switchStore take an activity argument instead of using the activity property, so a
     * caller may pass one that is not the router's own.
     */
    fun openStartScreen(activity: FragmentActivity)
    fun switchStore(activity: FragmentActivity, clientId: String)
    fun changeTab(toSignUp: Boolean, animate: Boolean)

    // Settings and information
    fun navigateToSettings()
    fun openPushSettings()
    fun openNotifications()
    fun openAppointments(book: Boolean)
    fun openHome()
    fun openDeliveryInfo()
    fun openReturnsInfo()
    fun openReturns()
    fun openHelp()
    fun openPrivacy()
    fun openContact()
    fun goToSupport()
    fun goToLiveChat()
    /**
     * All three parameters are nullable, so an implementation has to handle a message with no
     * text, no call to action or no link.
     */
    fun showSystemMessage(message: String?, cta: String?, link: String?)
}
