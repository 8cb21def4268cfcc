/*
 * Implements ResourceProvider so that it supplies no resources at all. Every icon painter,
 * drawable and resource id getter returns null, whatever arguments it gets. The composable getters
 * can only be called from within composition, while the drawable and resource id getters are plain
 * functions. Callers must treat null as no icon.
 */
package app.theme.placeholder

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import androidx.compose.ui.graphics.painter.Painter

class NullComponentFactory : ResourceProvider {

    @Composable
    override fun accountSelectedIcon(): Painter? = null

    @Composable
    override fun accountIcon(): Painter? = null

    /**
     * The cell theme is ignored, so every product cell gets no quick-add icon.
     */
    @Composable
    override fun quickAddIcon(style: ProductCellTheme?): Painter? = null

    @Composable
    override fun basketSelectedIcon(): Painter? = null

    @Composable
    override fun basketIcon(): Painter? = null

    @Composable
    override fun quickRemoveIcon(theme: ProductCellTheme?): Painter? = null

    @Composable
    override fun chevronLeftIcon(): Painter? = null

    /**
     * The orientation is ignored, so every card orientation gets null.
     */
    @Composable
    override fun listGridIcon(orientation: ProductCardOrientation): Painter? = null

    @Composable
    override fun wishlistNavIcon(): Painter? = null

    @Composable
    override fun passwordIcon(): Painter? = null

    @Composable
    override fun phoneIcon(): Painter? = null

    @Composable
    override fun emailIcon(): Painter? = null

    /**
     * The text argument never changes the result.
     */
    @Composable
    override fun chevronRightIcon(text: String?): Painter? = null

    @Composable
    override fun dobIcon(): Painter? = null

    @Composable
    override fun nationIcon(): Painter? = null

    @Composable
    override fun walletIcon(): Painter? = null

    @Composable
    override fun chevronIcon(title: String?): Painter? = null

    @Composable
    override fun removeCartIcon(): Painter? = null

    /**
     * This gets a resource id slot, not a painter, and null stands for no id at all.
     */
    @Composable
    override fun filterIconRes(borderStyleEnabled: Boolean): Int? = null

    @Composable
    override fun locationIcon(): Painter? = null

    @Composable
    override fun firstNameIcon(): Painter? = null

    /**
     * Neither the border flag nor the cell theme changes the null result.
     */
    @Composable
    override fun wishlistIcon(borderStyleEnabled: Boolean, style: ProductCellTheme?): Painter? = null

    @Composable
    override fun lastNameIcon(): Painter? = null

    @Composable
    override fun toolbarIcon(name: String?): Painter? = null

    @Composable
    override fun searchIcon(): Painter? = null

    @Composable
    override fun loginLogoIcon(): Painter? = null

    /**
     * This is not composable, so it can be called outside composition, and it still returns null.
     */
    override fun getUserLocationIconRes(): Int? = null

    /**
     * The border flag is ignored here and in the other drawable getters below.
     */
    override fun bookmarkDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun accountDrawable(): Drawable? = null

    override fun logoDrawable(): Drawable? = null

    override fun wishlistDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun bookmarkLargeDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun basketDrawable(borderStyleEnabled: Boolean): Drawable? = null

}
