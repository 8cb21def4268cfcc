/*
 * String identifiers for tab kinds, held as compile-time constants in a companion object so
 * callers can read them as TabBarItemTypeConfig.Home without creating an instance.
 */
package com.dorravex.model.config

@Suppress("unused", "MemberVisibilityCanBePrivate")
class TabBarItemTypeConfig {
    companion object {
        const val Discover = "discover"
        const val Home = "home"
        const val SecondaryHomepage = "secondaryHomepage"
        const val Blog = "blog"
        const val Story = "story"
        const val Webview = "webview"
        /**
         * The constant's name differs from its value, and only the value "manageSubscription" is
         * the string that gets compared or serialized.
         */
        const val Subscriptions = "manageSubscription"
        const val Storekey = "storekey"
        const val SmartSearch = "smartSearch"
        const val Concierge = "concierge"
        const val Basket = "basket"
        const val Account = "account"
        const val Loyalty = "loyalty"
        const val Podcast = "podcast"
        const val Calendar = "calendar"
        const val Bookmarks = "bookmarks"
        const val Brands = "brands"
    }
}
