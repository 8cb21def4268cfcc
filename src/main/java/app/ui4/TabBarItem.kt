/*
 * Immutable data for one tab bar entry: its title, icon resource and drawables, navigation id, tab
 * type, tint colours, and flags for badge, tinting and homepage navbar.
 */
package app.ui4

import android.graphics.drawable.Drawable

/**
 * Only these constructor properties take part in equals, hashCode and copy; the alias getters
 * below just read them back.
 */
data class TabBarItem(
    val title: String,
    val iconResourceId: Int,
    val navigationId: Int,
    val tabBarItemType: MainTab,
    val storekey: String?,
    val image: Drawable?,
    val selectedImage: Drawable?,
    val shouldTint: Boolean,
    val selectedColor: Int?,
    val unselectedColor: Int?,
    val payload: String?,
    val useHomepageNavbar: Boolean,
    val showBadge: Boolean,
    val routingMethod: String?
) {
    /** MainActivity's names for the same fields. */
    val menuItemId: Int get() = navigationId
    val type: MainTab get() = tabBarItemType
    val iconRes: Int get() = iconResourceId
    val icon: Drawable? get() = image
    val selectedIcon: Drawable? get() = selectedImage
    val tintIcons: Boolean get() = shouldTint
    val selectedTint: Int? get() = selectedColor
    val unselectedTint: Int? get() = unselectedColor
}
