/*
 * Builds modifier chains for product cells. Each extension applies the theme's border, then its
 * background, then wraps the result as clickable with the given action. The card variant also
 * composes a card element built from the orientation and card options.
 */
package app.product.cell3

import androidx.compose.ui.Modifier
import app.compose.ComposeKey
import app.layout.composeWith
import app.product.ui.AppUtils
import app.shop.navigation.ShopComposable
import app.startup.NoOpCallbacks
import app.style.withBorder
import app.ui.category.ViewModelStoreSupplier
import app.util.composeKeyOf
import app.util.withBackground
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import kotlinx.coroutines.e0_2

object ProductCellModifiers {
    /**
     * Shared compose key made from the no-op callbacks instance.
     */
    @JvmField
    val defaultCellStyle: ComposeKey = composeKeyOf(NoOpCallbacks.instance)

    @JvmStatic
    fun Modifier.applyThemeAndClick(
        theme: ProductCellTheme?,
        onClickListener: ProductClickAction
    ): Modifier {
        // Theme may be null, and its border and background are then passed on as null.
        var modifier = withBorder(this, theme?.borderStyle)
        modifier = modifier.withBackground(theme?.backgroundColor)
        return AppUtils.withClickable(modifier, ViewModelStoreSupplier(onClickListener, 8))
    }

    @JvmStatic
    fun Modifier.applyCardOptions(
        theme: ProductCellTheme?,
        onClickListener: ProductClickAction2,
        cardOptions: e0_2,
        orientation: ProductCardOrientation
    ): Modifier {
        var modifier = withBorder(this, theme?.borderStyle)
        modifier = modifier.withBackground(theme?.backgroundColor)
        val modifier2 = AppUtils.withClickable(modifier, ViewModelStoreSupplier(onClickListener, 7))
        // Appended after the click wrapper, so it sits later in the chain.
        return modifier2.composeWith(ShopComposable(5, orientation, cardOptions))
    }
}
