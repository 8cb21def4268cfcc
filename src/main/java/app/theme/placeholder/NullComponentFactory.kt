package app.theme.placeholder

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import s1.c_2

/**
 * Provider whose every member returns null, so callers get no component, drawable or color and
 * must handle the absent value. All parameters are ignored.
 */
class NullComponentFactory : ResourceProvider {

    @Composable
    override fun accountSelectedIcon(): c_2? = null

    @Composable
    override fun accountIcon(): c_2? = null

    @Composable
    override fun quickAddIcon(style: ProductCellTheme?): c_2? = null

    @Composable
    override fun basketSelectedIcon(): c_2? = null

    @Composable
    override fun basketIcon(): c_2? = null

    @Composable
    override fun quickRemoveIcon(theme: ProductCellTheme?): c_2? = null

    @Composable
    override fun chevronLeftIcon(): c_2? = null

    @Composable
    override fun listGridIcon(orientation: ProductCardOrientation): c_2? = null

    @Composable
    override fun wishlistNavIcon(): c_2? = null

    @Composable
    override fun passwordIcon(): c_2? = null

    @Composable
    override fun phoneIcon(): c_2? = null

    @Composable
    override fun emailIcon(): c_2? = null

    @Composable
    override fun chevronRightIcon(text: String?): c_2? = null

    @Composable
    override fun dobIcon(): c_2? = null

    @Composable
    override fun nationIcon(): c_2? = null

    @Composable
    override fun walletIcon(): c_2? = null

    @Composable
    override fun chevronIcon(title: String?): c_2? = null

    @Composable
    override fun removeCartIcon(): c_2? = null

    /**
     * Unlike the other components, this one returns Int?, still null here.
     */
    @Composable
    override fun filterIconRes(borderStyleEnabled: Boolean): Int? = null

    @Composable
    override fun locationIcon(): c_2? = null

    @Composable
    override fun firstNameIcon(): c_2? = null

    @Composable
    override fun wishlistIcon(borderStyleEnabled: Boolean, style: ProductCellTheme?): c_2? = null

    @Composable
    override fun lastNameIcon(): c_2? = null

    @Composable
    override fun toolbarIcon(name: String?): c_2? = null

    @Composable
    override fun searchIcon(): c_2? = null

    @Composable
    override fun loginLogoIcon(): c_2? = null

    /**
     * A null fallback color means no color is supplied at all, not a default one.
     */
    override fun getUserLocationIconRes(): Int? = null

    /**
     * Drawables are null whether or not borderStyleEnabled is set.
     */
    override fun bookmarkDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun accountDrawable(): Drawable? = null

    override fun logoDrawable(): Drawable? = null

    override fun wishlistDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun bookmarkLargeDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun basketDrawable(borderStyleEnabled: Boolean): Drawable? = null

}
