package app.products.list

import android.view.ViewGroup
import android.widget.FrameLayout
import app.navigation.DimensionUtils
import com.dorravex.ui.product.card.legacy.ProductCellView

/**
 * Builds the legacy product cell holders of the product list adapters. This is the plain
 * companion function of app.orders.productactions.AppActions (an R8 merge of library roles that
 * stays out of the build), with its body as it stands there.
 */
object ProductCellHolders {
    @JvmStatic
    fun createProductCellHolder(
        viewGroup: ViewGroup,
        matchDirection: LayoutDimension,
        topPadding: Int?,
        bottomPadding: Int?
    ): ProductCellViewHolder {
        val vertical = matchDirection == LayoutDimension.Height

        val productCellView = ProductCellView(viewGroup.context, vertical).apply {
            when (matchDirection) {
                // Width pins each cell to 180dp wide with parent height. Height fills the parent
                // width and wraps its height.
                LayoutDimension.Width -> {
                    layoutParams = FrameLayout.LayoutParams(
                        DimensionUtils.dpToPx(180),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }

                LayoutDimension.Height -> {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            // Margins apply only when topPadding is set. bottomPadding then replaces the side
            // margin, while top and bottom both use topPadding.
            if (topPadding != null) {
                // The side margin is zero only for a two-column list with fullWidthProductList on.
                var horizontalMargin =
                    if (productCellRowContext.columnCount == 2 && vennConfig.config.fullWidthProductList) 0
                    else DimensionUtils.dpToPx(8)
                val verticalMargin = DimensionUtils.dpToPx(topPadding)
                if (bottomPadding != null) {
                    horizontalMargin = DimensionUtils.dpToPx(bottomPadding)
                }

                // These margins go on inflatedView, not on productCellView, whose layout params
                // were set above.
                inflatedView.layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                    }
            }
        }

        return ProductCellViewHolder(productCellView)
    }
}
