package com.dorravex.android.ui

import android.content.Intent
import app.ui4.CalendarFragment
import app.ui4.MainTab
import app.ui4.TabBarItem
import com.dorravex.model.theme.base.LinkConfig
import pages.newPageFragment

/**
 * Shows the screen of a selected tab. Tabs whose type is also a link type (basket, account,
 * bookmarks, brands, loyalty, storekey, manageSubscription; blog opens the blogs link) go through
 * the screen's button linker with the tab's payload, as a button with that link would. The others
 * open what their deep link or navigator opens: the home and Shop/Discover tabs through the main
 * navigator, the calendar and concierge screens as MainActivity's deep links do, a story, a web
 * page or a secondary homepage from the tab's payload.
 */
internal fun MainActivity.showTabScreen(tab: TabBarItem) {
    when (tab.tabBarItemType) {
        MainTab.Home -> mainActivityRouter.showHomeTab(true)
        MainTab.Discover -> mainActivityRouter.showMainTab(false, false, false, 0)
        MainTab.SmartSearch -> mainActivityRouter.showMainTab(false, true, true, 0)
        MainTab.Basket -> openTabLink("basket", tab)
        MainTab.Bookmarks -> openTabLink("bookmarks", tab)
        MainTab.Account -> openTabLink("account", tab)
        MainTab.Brands -> openTabLink("brands", tab)
        MainTab.Blog -> openTabLink("blogs", tab)
        MainTab.Loyalty -> openTabLink("loyalty", tab)
        MainTab.Storekey -> openTabLink("storekey", tab.copy(payload = tab.storekey ?: tab.payload))
        MainTab.Subscriptions -> openTabLink("manageSubscription", tab)
        MainTab.Calendar -> router.showFragment(CalendarFragment(), "Calendar")
        MainTab.Concierge -> startActivityForResult(Intent(this, ConciergeActivity::class.java), 1338)
        MainTab.Podcast -> startActivity(Intent(this, PodcastActivity::class.java))
        MainTab.Story -> router.showStory(tab.payload ?: "")
        MainTab.Webview -> router.openWebPage(tab.payload ?: "", tab.title, false, true)
        MainTab.SecondaryHomepage -> mainActivityRouter.showScreen(newPageFragment(tab.payload ?: ""))
    }
}

private fun MainActivity.openTabLink(type: String, tab: TabBarItem) {
    buttonLinker.open(this, LinkConfig(type = type, title = tab.title, payload = tab.payload))
}
