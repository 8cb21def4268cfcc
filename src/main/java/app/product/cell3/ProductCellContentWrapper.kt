/*
 * Holds every argument of one product cell call as fields, so that the call can be passed wherever
 * a (j_2, Int) -> Unit function is expected. Later, invoke forwards the stored fields to
 * EmptySerializers.ProductCell together with the composer it receives. Of the stored values, only
 * flags is altered on the way through.
 */
package app.product.cell3

import analytics.ProductFeed
import app.navigation.Tag2
import app.prefs.ScreenOrigin
import app.productcells.EmptySerializers
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import androidx.compose.ui.Modifier
import app.compose.j_2

/**
 * Product cell content composable wrapper.
 */
class ProductCellContentWrapper(
    private val styles: VennStyles,
    private val modifier: Modifier,
    private val typefaces: Tag2,
    private val productLinks: ProductFeed,
    private val orientation: ProductCardOrientation,
    private val cellActions: InteractionListener,
    private val productState: ProductState,
    private val cellOptions: ProductCellOptions,
    private val cellTheme: ProductCellTheme,
    private val cellImages: ScreenOrigin,
    private val label: String,
    private val enabled: Boolean,
    private val onItemClick: (ProductState) -> Unit,
    private val onSelected: (ProductState) -> Unit,
    private val onDismiss: (ProductState) -> Unit,
    private val onFavorite: (ProductState) -> Unit,
    private val onSizeChanged: (Int) -> Unit,
    private val onAction: (ProductState, Int) -> Unit,
    private val flags: Int,
    private val changedFlags: Int,
    private val extraFlags: Int,
) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // The fields go out in constructor order, with the composer inserted just before the three
        // trailing ints. Changing either list's order shifts every later argument. flags or 1
        // forces bit 0 on: flags 0x10 becomes 0x11, while an odd value such as 0x11 passes
        // unchanged. changedFlags and extraFlags pass through untouched.
        EmptySerializers.ProductCell(
            styles,
            modifier,
            typefaces,
            productLinks,
            orientation,
            cellActions,
            productState,
            cellOptions,
            cellTheme,
            cellImages,
            label,
            enabled,
            onItemClick,
            onSelected,
            onDismiss,
            onFavorite,
            onSizeChanged,
            onAction,
            composer,
            flags or 1,
            changedFlags,
            extraFlags,
        )
    }
}
