/*
 * Lists the main tab kinds. PushSwitchMaps maps each constant's ordinal, 0 to 16, to a case
 * number.
 */
package app.ui4;

public enum MainTab {
    Home,
    Discover,
    Basket,
    Blog,
    Brands,
    Bookmarks,
    Account,
    SecondaryHomepage,
    Storekey,
    Calendar,
    Subscriptions,
    Concierge,
    Story,
    Podcast,
    Loyalty,
    Webview,
    SmartSearch
}
