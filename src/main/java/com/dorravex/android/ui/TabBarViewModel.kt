/*
 * Builds the bottom tab bar's tab list from the remote configuration and answers lookups on it by
 * navigation id, by tab type and for the starting tab. The lookups only see tabs after
 * loadTabBarItems has run. Until then, or when the config has no tab list, the list is whatever it
 * was before, which is empty at first. The loader maps each configured type string to a MainTab,
 * picks a bundled icon and hands out one of five navigation ids. It also suspends to fetch
 * optional remote default and selected icons through Coil. If more than five tabs result, whole
 * types are dropped and the ids are handed out again.
 */
package com.dorravex.android.ui

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.p_2
import androidx.lifecycle.ViewModel
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dorravex.kaiia.R
import com.dorravex.model.config.VennTabBarItemBadge
import app.product2.VennConfig
import app.ui4.TabBarItem as BottomNavTab
import app.ui4.MainTab
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class TabBarViewModel(private val vennConfig: VennConfig) : ViewModel() {

    /**
     * Always replaced with a new list and never changed in place. The loader appends one tab per
     * pass, so while it is suspended on an icon download, readers see only the tabs accepted so
     * far.
     */
    private var tabBarItems: List<BottomNavTab> = emptyList()
    /**
     * A tab's position in the bar picks its id from this list, so index 0 gets navigation_one and
     * index 4 gets navigation_five.
     */
    private val navigationIds = listOf(R.id.navigation_one, R.id.navigation_two, R.id.navigation_three, R.id.navigation_four, R.id.navigation_five)

    val tabCount get() = tabBarItems.size

    /**
     * The configured index counts positions in the loaded list, after skipped and dropped tabs,
     * not in the config's list. For example, an index of 7 with five tabs gives null from
     * getOrNull, so the Home tab's id is used. With no Home tab either, navigation_one is used.
     */
    val initialTabBarId: Int get() {
        val tabByIndex = vennConfig.infoConfig.initialTabBarIndex
            ?.let { tabBarItems.getOrNull(it) }

        return tabByIndex?.navigationId
            ?: findTabItemByType(MainTab.Home)?.navigationId
            ?: R.id.navigation_one
    }

    /**
     * Returns the first match. When more than five tabs survive the drop, several share
     * navigation_three and only the first of them is ever found.
     */
    fun findTabItemById(id: Int) = tabBarItems.firstOrNull { it.navigationId == id }

    fun findTabItemByType(tabType: MainTab) = tabBarItems.firstOrNull { it.tabBarItemType == tabType }

    suspend fun loadTabBarItems(activity: MainActivity) {
        // A missing tab list returns before the reset below, so tabs from an earlier load are
        // kept.
        val vennTabBarItems = vennConfig.infoConfig.vennTabBarItems ?: return

        tabBarItems = emptyList()

        vennTabBarItems.forEach { it ->
            val tabBarItemType = when (it.tabBarType) {
                "home" -> MainTab.Home
                "discover" -> MainTab.Discover
                "basket" -> MainTab.Basket
                "account" -> MainTab.Account
                "blog" -> MainTab.Blog
                "brands" -> MainTab.Brands
                "calendar" -> MainTab.Calendar
                "concierge" -> MainTab.Concierge
                "podcast" -> MainTab.Podcast
                "smartSearch" -> MainTab.SmartSearch
                "story" -> MainTab.Story
                "loyalty" -> MainTab.Loyalty
                "webview" -> MainTab.Webview
                "manageSubscription" -> MainTab.Subscriptions
                "storekey" -> MainTab.Storekey
                "secondaryHomepage" -> MainTab.SecondaryHomepage
                "bookmarks" -> MainTab.Bookmarks
                else -> {
                    // Only this entry is skipped. The loop goes on with the next configured tab,
                    // and the skipped entry takes no id.
                    Timber.e(RuntimeException("Unknown tabBarItemType"))
                    return@forEach
                }
            }

            val title = it.formattedTitle

            val menuIconRes = when (tabBarItemType) {
                MainTab.Home -> R.drawable.ic_home_menu
                MainTab.Discover -> R.drawable.ic_discover_menu
                MainTab.Blog -> R.drawable.ic_blog_menu
                MainTab.Calendar -> R.drawable.ic_calendar_menu
                MainTab.Concierge -> R.drawable.ic_settings_cog
                MainTab.Account -> R.drawable.ic_account_menu
                MainTab.Brands -> R.drawable.ic_brands_menu
                MainTab.Basket -> R.drawable.ic_basket_menu
                MainTab.Bookmarks -> R.drawable.ic_bookmark_menu
                MainTab.SmartSearch -> R.drawable.ic_settings_cog
                MainTab.Story -> R.drawable.ic_settings_cog
                MainTab.Podcast -> R.drawable.ic_settings_cog
                MainTab.Loyalty -> R.drawable.ic_settings_cog
                MainTab.Webview -> R.drawable.ic_settings_cog
                MainTab.Subscriptions -> R.drawable.ic_settings_cog
                MainTab.Storekey -> R.drawable.ic_tab_bar_store
                MainTab.SecondaryHomepage -> R.drawable.ic_home_secondary
            }

            // Ids are handed out by how many tabs have been accepted so far, so a skipped unknown
            // type uses no id. From the sixth accepted tab on, every tab gets navigation_three
            // until the drop below hands the ids out again.
            val navigationId = navigationIds.getOrElse(tabBarItems.count()) {
                Timber.w("Unknown navigation id index ${tabBarItems.count()}")
                R.id.navigation_three
            }

            // The default and selected icons are fetched one after the other, and each may come
            // back null. showBadge is true only for the wishlist-count and basket-count badge
            // kinds.
            val tabBarItem = BottomNavTab(
                title = title,
                iconResourceId = menuIconRes,
                navigationId = navigationId,
                tabBarItemType = tabBarItemType,
                storekey = it.storekey,
                image = loadIconDrawable(it.iconImages?.defaultImageUrl, activity),
                selectedImage = loadIconDrawable(it.iconImages?.selectedImageUrl, activity),
                shouldTint = it.hasColorTabBarIcons,
                selectedColor = p_2.i1(vennConfig.theme.selectedIconColor.color),
                unselectedColor = p_2.i1(vennConfig.theme.defaultIconColor.color),
                payload = it.payload,
                useHomepageNavbar = it.useHomepageNavbar,
                showBadge = it.badge == VennTabBarItemBadge.WishlistCount || it.badge == VennTabBarItemBadge.BasketCount,
                routingMethod = it.routingMethod,
            )

            // Adding a new list here, rather than mutating the old one, keeps each published list
            // whole.
            tabBarItems = tabBarItems + tabBarItem
        }

        // More than 5 nav items: drop tabs one type at a time so the app keeps working
        if(tabCount > 5) {
            Timber.w("Serious error occurred, tab bar has ${tabCount} items in it, dropping tabs to continue working without crashing")
            // Whole types are dropped in the order Blog, Brands, Bookmarks, and every tab of a
            // type goes at once. The count can therefore fall below five. The ids are then handed
            // out again by position, so the first five left each keep their own. If more than
            // five are left after Bookmarks, the list is kept as it is.
            tabBarItems = tabBarItems.filterNot { it.tabBarItemType == MainTab.Blog }
            if(tabCount > 5) {
                tabBarItems = tabBarItems.filterNot { it.tabBarItemType == MainTab.Brands }
                if(tabCount > 5) {
                    tabBarItems = tabBarItems.filterNot { it.tabBarItemType == MainTab.Bookmarks }
                    if(tabCount > 5) {
                        // Nothing left to drop here.
                    }
                }
            }
            // For example, six tabs with Blog at index 1 leave five after Blog goes, and indices 0
            // to 4 then get navigation_one to navigation_five in order.
            tabBarItems = tabBarItems.mapIndexed { index, tab -> tab.copy(navigationId = navigationIds.getOrElse(index) { R.id.navigation_three }) }
        }
    }

    // MainActivity's names for the tab list and its lookups.
    val items: List<BottomNavTab> get() = tabBarItems
    val menuItemIds: List<Int> get() = navigationIds
    @JvmName("tabCountOf") fun getTabCount(): Int = tabCount
    fun getItem(id: Int): BottomNavTab? = findTabItemById(id)
    fun getItemOfType(tabType: MainTab): BottomNavTab? = findTabItemByType(tabType)
    fun tabFor(tabType: MainTab): BottomNavTab? = findTabItemByType(tabType)
    fun getSelectedItemId(): Int = initialTabBarId

    private suspend fun loadIconDrawable(url: String?, context: Context): Drawable? {
        // Returns null for a null or empty URL without building a request.
        if (url.isNullOrEmpty()) {
            return null
        }

        return try {
            val imageLoader = Coil.imageLoader(context)

            val imageRequestContent = ImageRequest.Builder(context)
                .data(url)
                .build()

            // An ErrorResult is logged and gives null. Any result that is neither an error nor a
            // success also gives null.
            when (val staggerConfigs = imageLoader.execute(imageRequestContent)) {
                is ErrorResult -> {
                    Timber.e(staggerConfigs.throwable)
                    null
                }
                is SuccessResult -> staggerConfigs.drawable
                else -> null
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this clause the catch below would
            // log and swallow it, and the load would go on after its coroutine was cancelled.
            throw e
        } catch (e: Exception) {
            // Any other failure is logged and only costs this icon, so the tab is still built.
            Timber.e(e)
            null
        }
    }
}
