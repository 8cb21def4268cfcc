package app.prefs

/** The screen a product cell is shown on; it picks the per-screen image and layout choices. */
enum class ScreenOrigin {
    NONE,
    HOMEPAGE,
    PLP,
    PDP,
    CART,
    WISHLIST,
    ORDERS,
}
