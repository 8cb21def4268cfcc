package app.navigation;

public enum ScreenId {
    // Screens MainActivity opens from the DEEP_LINK_TYPE extra that no link of the splash screen sends.
    PAGE("PAGE"),
    STORY("STORY"),
    RE_ORDER("RE_ORDER"),
    TIER_PERK("TIER_PERK"),
    CHECKOUT("CHECKOUT"),
    SETTINGS("SETTINGS"),
    Blog("Blog"),
    Basket("Basket"),
    Category("Category"),
    Product("Product"),
    ProductHandle("ProductHandle"),
    Concierge("Concierge"),
    Profile("Profile"),
    Appointments("Appointments"),
    Occasions("Occasions"),
    SubscriptionManagement("SubscriptionManagement"),
    Calendar("Calendar"),
    Services("Services"),
    BlogCategory("BlogCategory"),
    ContactTray("ContactTray"),
    TabBar("TabBar");

    /**
     * Each title equals its constant's name, so name() and title agree; renaming a constant does
     * not change its title.
     */
    public final String title;

    ScreenId(String str) {
        this.title = str;
    }
}
