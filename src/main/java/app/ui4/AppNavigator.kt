/*
 * Turns the Router's destination calls into fragment transactions, dialog shows and activity
 * intents on one FragmentActivity. Most screen methods hand a class-name constant, a tag and
 * key/value pairs to show; screen builds the fragment through the fragment manager's
 * FragmentFactory and bundles the pairs, then showFragment either shows a DialogFragment or swaps
 * the container's screen with fades and a back-stack entry. Activity destinations go through
 * start, which puts the pairs in as intent extras. Many overrides only forward to another method,
 * so a destination's arguments are set in the one method they all reach.
 */
package app.ui4

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import analytics.ProductFeed
import app.login.CancelableDialog
import app.login.HomepageLayout
import app.login.LoginFragmentNavigator
import app.navigation.Router
import app.navigation.ScreenId
import app.navigation.ToolbarStyle
import app.product2.VennConfig
import app.settings2.ToolbarMode
import com.dorravex.android.ui.LockoutActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.CategoryMenuItem
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.OtpUserInfo
import kotlinx.coroutines.launch

/**
 * The activity's navigator. Screens go into the activity's fragment container (R.id.fragmentContainer)
 * on the back stack; dialog and sheet fragments are shown over the screen; other activities and
 * outside apps are started by intent.
 *
 * The feature screens are made by the fragment manager's FragmentFactory from their class names,
 * and read their arguments under the keys given here, so the navigator needs none of them to build.
 */
open class AppNavigator(
    override val activity: FragmentActivity,
    val vennConfig: VennConfig,
    val analytics: ProductFeed,
    val loginRouter: LoginFragmentNavigator
) : Router {
    /**
     * Read from the activity on every use, so the navigator keeps no fragment manager of its own.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Root for the in-app pages: openPage("help") opens "<base_url>/pages/help", and openLoyalty
     * appends its own path.
     */
    private val baseUrl: String
        get() = activity.getString(R.string.base_url)

    // Back stack

    override fun goBack() {
        // Going through the dispatcher lets any registered back callback, such as a screen that
        // handles back itself, take the press first; only when none does is the default pop or
        // finish applied.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun navigateUp() = goBack()

    override fun navigateBack() = goBack()

    /** Pops every screen, back to the activity's first one. */
    override fun backStackReset() {
        // A null name with the inclusive flag pops all entries. The pop is queued, not immediate,
        // and it runs before any transaction committed after it, which openHome and changeTab rely
        // on.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The home after a change that cleared the cached store config (MainActivity.clearCachedData: a
     * market, country or store change): the splash loads the config again, then opens the home.
     */
    override fun resetToHome() = restartApp()

    /** Starts the app again from its launcher activity, in a new task. */
    override fun restartApp() {
        // Null when the package has no launcher activity, and then nothing happens; the two flags
        // clear the current task, so the app starts over from an empty stack.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    // Plain fragments

    override fun showFragment(fragment: Fragment, tag: String?) {
        // A dialog goes over the screen through its own show, with no container transaction and no
        // back-stack entry added here.
        if (fragment is DialogFragment) {
            fragment.show(fragmentManager, tag)
            return
        }
        // The four animations are enter, exit, pop-enter and pop-exit, so going back fades as
        // well. The tag names both the fragment and its back-stack entry; a null tag is allowed.
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.fragmentContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Puts the fragment over the current screen, which stays below it. */
    override fun addFragment(fragment: Fragment, tag: String?) {
        // Add rather than replace keeps the screen below alive and drawn, and back removes only
        // the added fragment.
        fragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Shows the fragment in place of the current screen, which leaves the back stack. */
    override fun replaceScreen(fragment: Fragment, tag: String?) {
        // The queued pop runs before showFragment's commit, so the current entry is gone before
        // the new one is pushed. With an empty back stack nothing is popped and the screen is
        // simply pushed; a dialog leaves the stack alone because it covers rather than replaces.
        if (fragment !is DialogFragment && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
        showFragment(fragment, tag)
    }

    // Links

    /** Opens the main screen on the linked screen: MainActivity reads the two extras. */
    override fun openDeepLink(screenId: ScreenId, value: String) {
        // MainActivity is named by its class string, so it is not referenced at compile time.
        val intent = Intent().setClassName(activity, MAIN_ACTIVITY)
            .putExtra("DEEP_LINK_TYPE", screenId)
            .putExtra("DEEP_LINK_EXTRA", value)
        activity.startActivity(intent)
    }

    /** An external link leaves the app; any other opens in the in-app web page. */
    override fun openLink(link: String, external: Boolean) {
        if (external) openInBrowser(link) else openWebPage(link, null, false, false)
    }

    /**
     * With replace, the top entry is popped first; the destination always opens as an in-app web
     * page, never externally.
     */
    override fun navigateTo(destination: String, replace: Boolean) {
        if (replace) {
            fragmentManager.popBackStack()
        }
        openLink(destination, false)
    }

    override fun openPage(pageId: String) = openWebPage("$baseUrl/pages/$pageId", null, false, true)

    // Products

    override fun openProduct(productId: String) = show(PRODUCT, "product", "productId" to productId)

    override fun showProduct(productId: String) = openProduct(productId)

    /**
     * The two product screens read different keys ("productId" here against "PRODUCT_ID"), so each
     * key must match what its target fragment reads.
     */
    override fun showProductDetails(productId: String) = show(PRODUCT_SHEET, "productDetails", "PRODUCT_ID" to productId)

    override fun navigateToProduct(productId: String) = openProduct(productId)

    override fun showModularProductScreen(productId: String) = show(PRODUCT_PAGE, "productPage", "productId" to productId)

    /**
     * Only the product id is forwarded; initialVariationId and anchor below are not passed on.
     */
    fun showProduct(product: Product, initialVariationId: String?) = openProduct(product.id)

    override fun showQuickAdd(productId: String, showTrailingIcons: Boolean) =
        show(VARIATION_SELECTOR, "variationSelectorTray", "PRODUCT_ID" to productId)

    override fun showVariationSelector(productId: String) = showQuickAdd(productId, true)

    fun showProductVariantSelectionDialog(product: Product, anchor: View?) = showQuickAdd(product.id, true)

    override fun showRestockNotification(productId: String) = show(RESTOCK, "restock", "PRODUCT_ID" to productId)

    /**
     * A null media list is stored as a null argument; the gallery receives the list and the start
     * position.
     */
    override fun showMediaGallery(productId: String, position: Int, media: GalleryMediaList?) =
        show(GALLERY, "gallery", "GALLERY_IMAGES" to media, "GALLERY_IMAGE_POSITION" to position)

    /**
     * The product id itself is the shared text.
     */
    override fun shareProduct(productId: String) = shareText(productId)

    override fun showStory(storyId: String) = show(STORY, "story", "PRODUCT_ID" to storyId)

    // Categories, lists and search

    override fun openCategory(categoryId: String, title: String?) =
        show(CATEGORY, "category", "CATEGORY_ID_EXTRA" to categoryId, "TITLE_OVERRIDE_EXTRA" to title)

    override fun showCategory(
        title: String?,
        categoryId: String?,
        showSort: Boolean,
        titlePrefixRes: Int,
        classificationId: String?,
        searchQuery: String?,
        isRoot: Boolean,
        vendor: String?
    ) {
        // A positive titlePrefixRes is read as a string resource: a prefix "Shop" with title
        // "Shoes" gives "Shop Shoes". A null title stays null, a null categoryId becomes the empty
        // string, and the other parameters are not forwarded.
        val prefix = if (titlePrefixRes > 0) activity.getString(titlePrefixRes) + " " else ""
        openCategory(categoryId ?: "", title?.let { prefix + it })
    }

    override fun showSubCategory(uuid: String, categoryId: String) =
        show(SUB_CATEGORY, "subCategory", "SUBCATEGORY_UUID" to uuid, "SUBCATEGORY_ID" to categoryId)

    /** A top-level category with children opens its sub-categories; any other opens its products. */
    fun navigateToCategory(category: Category, subChild: Boolean) {
        // Example: a top-level category with two children opens the sub-category screen; when
        // subChild is true, or a category has no children, its product list opens.
        if (!subChild && category.children.isNotEmpty()) {
            showSubCategory(category.uuid, category.id)
        } else {
            openCategory(category.id, category.name)
        }
    }

    override fun navigateToFilteredPlpScreen(category: CategoryMenuItem) = openCategory(category.id, category.title)

    override fun showTrending(first: String?, second: String?) = showNosto("trending", first, second)

    override fun showRecommended(first: String?, second: String?) = showNosto("recommended", first, second)

    /**
     * The three values become extras on the activity intent; null values are kept as null extras.
     */
    private fun showNosto(type: String, title: String?, tag: String?) =
        start(NOSTO_PRODUCTS, "TITLE_EXTRA" to title, "NOSTO_TYPE_EXTRA" to type, "NOSTO_TAG_EXTRA" to tag)

    override fun showRecentlyViewed() = start(RECENTLY_VIEWED)

    override fun showFilter(categoryId: String?, searchQuery: String?) =
        show(FILTER, "filter", "CATEGORY_ID" to categoryId, "QUERY" to searchQuery)

    override fun showFilterDialog(categoryId: String?, searchQuery: String?) = showFilter(categoryId, searchQuery)

    override fun showSortDialog(categoryId: String?, searchQuery: String?) = showFilter(categoryId, searchQuery)

    override fun showSearch(query: String?) = start(SEARCH, "SEARCH_TERM_EXTRA" to query)

    override fun openSearch(query: String) = showSearch(query)

    override fun navigateToSearch(query: String, fromSuggestion: Boolean) = showSearch(query)

    /**
     * The toolbar style is passed by its enum name string.
     */
    override fun showBrands() = show(BRANDS, "brands", "BUNDLE_FRAGMENT_STYLE" to ToolbarStyle.SearchBar.name)

    override fun openBrands() = showBrands()

    override fun openBrand(brand: String) = showSearch(brand)

    override fun openShoppableProducts() = show(SHOP, "shop")

    // Web pages and outside apps

    override fun openWebPage(url: String, title: String?, hideNavBar: Boolean, doNotGoToChrome: Boolean) =
        show(
            WEB_PAGE, "webPage",
            "WEB_URL" to url,
            "TITLE_OVERRIDE_EXTRA" to title,
            "SHOULD_HIDE_NAV_BAR" to hideNavBar,
            "DO_NOT_GO_TO_CHROME_EXTRA" to doNotGoToChrome,
            "SHOW_LOADER" to true,
            "SHOULD_HIDE_BACK_BUTTON" to false,
            "RUN_FORMATTING_RULES_EXTRA" to false
        )

    override fun openWebUrl(url: String, title: String?, hideNavBar: Boolean) = openWebPage(url, title, hideNavBar, false)

    override fun openWebViewWithOptions(url: String, title: String?, hideNavBar: Boolean, doNotGoToChrome: Boolean) =
        openWebPage(url, title, hideNavBar, doNotGoToChrome)

    override fun openWebView(url: String) = openWebPage(url, null, false, false)

    override fun openUrl(url: String) = openWebView(url)

    override fun navigateToUrl(url: String) = openWebView(url)

    override fun goToWebPage(url: String) = openWebView(url)

    override fun openInBrowser(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * "mailto:" is added in front unless the address already starts with it.
     */
    override fun openEmail(address: String) = sendEmail(if (address.startsWith("mailto:")) address else "mailto:$address")

    override fun sendEmail(link: String) {
        // SENDTO with a mailto URI is the intent form that email apps answer.
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(link)))
    }

    override fun shareText(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser is shown with no title.
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * The post is opened outside the app through openInBrowser.
     */
    override fun openInstagramPost(postId: String) = openInBrowser("https://www.instagram.com/p/$postId")

    // Blogs

    override fun openBlogCategory(tag: String, title: String?) =
        show(BLOG_LIST, "blogList", "BLOG_CATEGORY_TAG" to tag, "BLOG_CATEGORY_TITLE" to title)

    override fun showTagPage(tag: String, title: String?) = openBlogCategory(tag, title)

    override fun openBlog(tag: String, title: String?) = openBlogCategory(tag, title)

    override fun openBlogPost(postId: String) = show(BLOG_POST, "blogPost", "BLOG_POST_ID" to postId)

    override fun showBlogPost(postId: String) = openBlogPost(postId)

    override fun goToBlog() = show(BLOG_CATEGORIES, "blogCategories")

    // Basket, wishlist and checkout

    override fun openBasket(favorites: Boolean) {
        // The wishlist opens as a tab of the combined screen; the basket alone opens its own
        // screen.
        if (favorites) openWishlist() else show(BASKET, "basket")
    }

    override fun navigateToBasket() = openBasket(false)

    /** The combined basket and wishlist screen, opened on the wishlist tab or the basket tab. */
    override fun showDorsaTor(favorites: Boolean, addToBackStack: Boolean) {
        val fragment = screen(DORSATOR)
        // The tab enum is not referenced at compile time: enumArg looks its constant up by name,
        // and a missing constant gives a null argument.
        fragment.arguments = bundleOf("selectedTab" to enumArg(DORSATOR_TAB, if (favorites) "Wishlist" else "Basket"))
        // Without addToBackStack, replaceScreen pops the current entry first, so back skips the
        // screen this one replaced.
        if (addToBackStack) showFragment(fragment, "dorsaTor") else replaceScreen(fragment, "dorsaTor")
    }

    override fun openWishlist() = showDorsaTor(true, true)

    override fun showWishlist() = openWishlist()

    override fun navigateToWishlist() = openWishlist()

    /**
     * Checkout opens with the nav bar hidden and the do-not-go-to-chrome flag set.
     */
    override fun openCheckout(url: String) = openWebPage(url, null, true, true)

    override fun showCheckout(url: String, title: String) = openWebPage(url, title, true, true)

    // Account

    override fun openAccount() = showAccount(false)

    /**
     * The same two argument keys that AccountFragments.createToolbarFragment sets, here with the
     * toolbar that carries the basket.
     */
    override fun showAccount(hideNavigationBar: Boolean) =
        show(ACCOUNT, "account", "should_hide_navigation_bar" to hideNavigationBar, "toolbar_style" to ToolbarMode.WithBasket)

    override fun navigateToAccount() = openAccount()

    override fun showAccountDetails() = show(ACCOUNT_DETAILS, "accountDetails")

    override fun showAddresses() = show(ADDRESSES, "addresses")

    override fun openAddresses() = showAddresses()

    override fun showAddOrEditAddress(addressId: String?, edit: Boolean) =
        show(ADD_OR_EDIT_ADDRESS, "addOrEditAddress", "address_key" to addressId, "edit_key" to edit)

    override fun showOrder(orderId: String) = show(ORDER, "order")

    override fun openDorneNia() = show(DORNENIA, "dorneNia")

    override fun openLoyalty() = openWebPage("$baseUrl/loyalty/dashboard", null, true, true)

    /**
     * Login is handed to the login navigator with a back-button toolbar.
     */
    override fun openLogin() =
        loginRouter.showLoginScreen(ToolbarMode.BackButton, HomepageLayout.AccountLogin, CancelableDialog.Login)

    override fun openOtp(userInfo: OtpUserInfo) = show(OTP, "otp_fragment", "BUNDLE_OTP_USERINFO" to userInfo)

    override fun showStartScreen() = show(START, "start")

    /**
     * Leaves the splash screen for the main screen. The splash first routes the link it was started
     * with (SplashDeepLinkCoroutine), which opens the main screen on the linked screen, or plainly.
     */
    override fun openStartScreen(activity: FragmentActivity) {
        // The parameter activity shadows the navigator's own. The splash's deep-link routine runs
        // in the splash's lifecycleScope and is cancelled if the splash is destroyed first; the
        // splash is not finished here.
        if (activity is SplashActivity) {
            activity.lifecycleScope.launch { activity.handleDeepLink() }
            return
        }
        // Any other activity starts the main screen plainly and then finishes itself.
        activity.startActivity(Intent().setClassName(activity, MAIN_ACTIVITY))
        activity.finish()
    }

    /** Another store was chosen: the app starts again on it. */
    override fun switchStore(activity: FragmentActivity, clientId: String) {
        // The store id is not used here; the app restarts the same way as restartApp.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /** Leaves the login flow for the shop tab or the home tab. */
    override fun changeTab(toSignUp: Boolean, animate: Boolean) {
        // The queued pop-all runs before the new screen's commit, so the chosen tab ends up as the
        // only back-stack entry.
        backStackReset()
        if (toSignUp) show(SHOP, "shop") else show(HOME, "Home")
    }

    // Settings and information

    override fun navigateToSettings() = show(SETTINGS, "settings")

    override fun openPushSettings() = show(PUSH_SETTINGS, "pushSettings")

    override fun openNotifications() = show(NOTIFICATIONS, "notifications")

    override fun openAppointments(book: Boolean) = start(BOOKING, "APPOINTMENTS" to book)

    override fun openHome() {
        // As in changeTab, the stack is emptied before home is pushed, so back from home leaves
        // the stack with no screen entries.
        backStackReset()
        show(HOME, "Home")
    }

    /**
     * These information pages are all in-app web pages under base_url/pages, opened through
     * openPage.
     */
    override fun openDeliveryInfo() = openPage("delivery")

    override fun openReturnsInfo() = openPage("returns")

    override fun openReturns() = openReturnsInfo()

    override fun openHelp() = openPage("help")

    override fun openPrivacy() = openPage("privacy")

    override fun openContact() = goToSupport()

    /** The contact tray: call, email and chat. */
    override fun goToSupport() = show(CONTACT_TRAY, null)

    override fun goToLiveChat() = goToSupport()

    /**
     * A message from the store that blocks the app (for example a forced update): it can't be
     * dismissed, and its button opens the given link outside the app.
     */
    /** The lockout screen with the store's message and its button (text and link), in place of the app. */
    override fun showSystemMessage(message: String?, cta: String?, link: String?) {
        // The three extras carry the message, the button text and the button link; the current
        // activity is then finished, so back does not return to it.
        activity.startActivity(
            Intent(activity, LockoutActivity::class.java)
                .putExtra("LOCKOUT_MESSAGEs", message)
                .putExtra("LOCKOUT_BUTTON_TEXT", cta)
                .putExtra("LOCKOUT_BUTTON_LINK", link)
        )
        activity.finish()
    }

    // Helpers

    private fun screen(className: String, vararg args: Pair<String, Any?>): Fragment {
        // The factory creates the class by name, so it must exist and be a Fragment, or
        // instantiate throws. Arguments are set only when pairs are given; a screen with none gets
        // no bundle.
        val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, className)
        if (args.isNotEmpty()) fragment.arguments = bundleOf(*args)
        return fragment
    }

    private fun show(className: String, tag: String?, vararg args: Pair<String, Any?>) =
        showFragment(screen(className, *args), tag)

    private fun start(className: String, vararg extras: Pair<String, Any?>) {
        // With no pairs an empty extras bundle is attached.
        activity.startActivity(Intent().setClassName(activity, className).putExtras(bundleOf(*extras)))
    }

    /**
     * Loaded and initialized by name; a class that is not an enum has no constants, and then the
     * result is null.
     */
    private fun enumArg(className: String, name: String): java.io.Serializable? =
        Class.forName(className, true, activity.classLoader).enumConstants
            ?.firstOrNull { (it as Enum<*>).name == name } as java.io.Serializable?

    companion object {
        // Destinations are resolved from these strings at run time, so renaming or moving a screen
        // class needs its string changed here, or the navigation fails when it is used.
        private const val MAIN_ACTIVITY = "com.dorravex.android.ui.MainActivity"
        private const val HOME = "home.HomeFragment"
        private const val SHOP = "app.discover.state.ShopFragment"
        private const val START = "app.startscreen.StartFragment"
        private const val PRODUCT = "app.pdp.ProductDetailFragment"
        private const val PRODUCT_PAGE = "app.pdp.ProductPageFragment"
        private const val PRODUCT_SHEET = "app.outfit.ProductFragment"
        private const val VARIATION_SELECTOR = "app.product.variations.VariationSelectorFragment"
        private const val RESTOCK = "app.restock.RestockFragment"
        private const val GALLERY = "app.outfit.GalleryDialogFragment"
        private const val STORY = "app.story.StoryFragment"
        private const val CATEGORY = "app.category.CategoryFragment"
        private const val SUB_CATEGORY = "app.category2.SubCategoryFragment"
        private const val FILTER = "app.filter2.FilterDialogFragment"
        private const val BRANDS = "app.brands.list.BrandsV2Fragment"
        private const val WEB_PAGE = "app.ui2.WebViewFragment"
        private const val BLOG_LIST = "app.bloglist.BlogListFragment"
        private const val BLOG_POST = "app.storefront.web.BlogPostFragment"
        private const val BLOG_CATEGORIES = "app.blogcategories.BlogCategoriesFragment"
        private const val BASKET = "app.basket4.BasketFragment"
        private const val DORSATOR = "app.dorsator.DorsaTorFragment"
        private const val DORSATOR_TAB = "app.dorsator.Tab2"
        private const val ACCOUNT = "account2.AccountFragment"
        private const val ACCOUNT_DETAILS = "app.accountdetails.AccountDetailsFragment"
        private const val ADDRESSES = "app.account.AccountAddressesFragment"
        private const val ADD_OR_EDIT_ADDRESS = "address.edit.AddOrEditAddressFragment"
        private const val ORDER = "app.orders.ui.OrderFragment"
        private const val DORNENIA = "app.dornenia.DorneNiaFragment"
        private const val OTP = "app.core.OtpFragment"
        private const val SETTINGS = "app.settings2.SettingsFragment"
        private const val PUSH_SETTINGS = "app.settings.PushNotificationFragment"
        private const val NOTIFICATIONS = "app.login.NotificationsFragment"
        private const val CONTACT_TRAY = "contact.ContactTrayFragment"
        private const val SEARCH = "com.dorravex.android.ui.discover.SearchActivity"
        private const val RECENTLY_VIEWED = "com.dorravex.android.ui.discover.RecentlyViewedActivity"
        private const val NOSTO_PRODUCTS = "com.dorravex.android.ui.discover.NostoProductsActivity"
        private const val BOOKING = "com.dorravex.android.ui.BookingActivity"

        // Static forms for callers that hold only a Router: this one replaces the screen and the
        // next one adds over it.
        @JvmStatic
        fun showFragment(navigator: Router, fragment: Fragment, tag: String?) = navigator.showFragment(fragment, tag)

        @JvmStatic
        fun pushFragment(navigator: Router, fragment: Fragment, tag: String?) = navigator.addFragment(fragment, tag)
    }
}
