package app.ui4

import android.graphics.drawable.Drawable

/**
 * Data class: equality and copy() cover every field, including drawables and nullable colors.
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
)
