package app.theme.placeholder

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation

/**
 * The app's icons and drawables: painters for Compose screens, drawables and drawable ids for
 * views. A null result means the slot has no icon.
 */
interface ResourceProvider {
    @Composable fun accountSelectedIcon(): Painter?
    @Composable fun accountIcon(): Painter?
    @Composable fun basketSelectedIcon(): Painter?
    @Composable fun basketIcon(): Painter?
    @Composable fun chevronRightIcon(name: String?): Painter?
    @Composable fun chevronLeftIcon(): Painter?
    @Composable fun chevronIcon(name: String?): Painter?
    @Composable fun wishlistNavIcon(): Painter?
    @Composable fun passwordIcon(): Painter?
    @Composable fun phoneIcon(): Painter?
    @Composable fun emailIcon(): Painter?
    @Composable fun dobIcon(): Painter?
    @Composable fun nationIcon(): Painter?
    @Composable fun quickAddIcon(theme: ProductCellTheme?): Painter?
    @Composable fun quickRemoveIcon(theme: ProductCellTheme?): Painter?
    @Composable fun wishlistIcon(selected: Boolean, theme: ProductCellTheme?): Painter?
    @Composable fun walletIcon(): Painter?
    @Composable fun removeCartIcon(): Painter?
    @Composable fun locationIcon(): Painter?
    @Composable fun firstNameIcon(): Painter?
    @Composable fun lastNameIcon(): Painter?
    @Composable fun toolbarIcon(name: String?): Painter?
    @Composable fun searchIcon(): Painter?
    @Composable fun listGridIcon(orientation: ProductCardOrientation): Painter?
    @Composable fun filterIconRes(selected: Boolean): Int?
    @Composable fun loginLogoIcon(): Painter?
    fun bookmarkDrawable(selected: Boolean): Drawable?
    fun accountDrawable(): Drawable?
    fun wishlistDrawable(selected: Boolean): Drawable?
    fun bookmarkLargeDrawable(selected: Boolean): Drawable?
    /**
     * The legacy product cell's bookmark in the shop, catalogue and drop bookmark styles; a
     * provider that draws no style of its own shows its plain bookmark for each.
     */
    fun shopBookmarkDrawable(selected: Boolean): Drawable? = bookmarkDrawable(selected)
    fun catalogueBookmarkDrawable(selected: Boolean): Drawable? = bookmarkDrawable(selected)
    fun dropBookmarkDrawable(selected: Boolean): Drawable? = bookmarkDrawable(selected)
    fun basketDrawable(pdp: Boolean): Drawable?
    fun logoDrawable(): Drawable?
    fun getUserLocationIconRes(): Int?
}
