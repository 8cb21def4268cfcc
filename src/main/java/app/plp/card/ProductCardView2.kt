package app.plp.card

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.navigation.Tag2
import app.product.cell3.CellLayout
import app.product.cell3.ProductCardView
import app.product.cell3.ProductCellBody
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The product card of the styles the cell factory doesn't list: the title-on-top (Hypatia) cell
 * in a view. Call applyLayout before bind; [cellTheme] themes it and [imageFit] is the image's
 * width to height ratio (the app's product aspect ratio). A list (horizontal) card puts the text
 * beside the image.
 */
class ProductCardView2(context: Context) : FrameLayout(context), ProductCardView {
    var cellTheme: ProductCellTheme? = null

    /** The app's fonts, as the factory hands them on. */
    var typefaces: Tag2? = null
    var imageFit: Float = 1f
    private var orientation = ProductCardOrientation.VERTICAL
    private var options = ProductCellOptions()
    private var style = VennStyles.Hypatia
    private val composeView = ComposeView(context).also { addView(it) }

    fun applyLayout(orientation: ProductCardOrientation, options: ProductCellOptions, style: VennStyles) {
        this.orientation = orientation
        this.options = options
        this.style = style
    }

    override fun bind(productState: ProductState, productListener: ProductListener) {
        val layout = CellLayout(
            titleOnTop = style == VennStyles.Hypatia,
            sideBySide = orientation == ProductCardOrientation.HORIZONTAL,
            imageAspectRatio = imageFit,
        )
        val theme = cellTheme
        val options = options
        composeView.setContent {
            ProductCellBody(Modifier, options, productState, productListener, theme, { productListener.onProductClicked(productState) }, layout)
        }
    }

    override fun getView(): View = this
}
