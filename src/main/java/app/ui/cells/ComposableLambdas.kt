package app.ui.cells

import com.dorravex.model.theme.plp.ProductCellTheme

/** The cell measures the compiled product-cell lambdas call. */
object ComposableLambdas {
    /**
     * The width of a product cell of [theme] that is [height] dp tall: its image is the width times
     * the theme's height multiplier (the image's multiplier, else 1), and its details take the
     * theme's details height (120 when unset) below it. [defaults] is the compiled call's defaults mask.
     */
    @Suppress("UNUSED_PARAMETER")
    fun cellWidth(theme: ProductCellTheme?, height: Int, defaults: Int): Float {
        val multiplier = theme?.heightMultiplier ?: theme?.image?.multiplier ?: 1f
        val details = theme?.detailsViewHeight ?: 120f
        return ((height - details) / multiplier).coerceAtLeast(0f)
    }
}
