/*
 * Adds spacing around product rows. The predicate gets the list, whether a ProductAdapterV2 lays
 * cards out vertically, and the row's view, and it decides whether a gap goes on the end side.
 */
package app.products.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function3 as TriFunction
import com.dorravex.model.theme.product.ProductCardOrientation

class ProductSpacingDecoration(
    val spacing: Int,
    val spacingPredicate: TriFunction<RecyclerView, Boolean, View, Any?>
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This is false for any other adapter or when there is none, since a null orientation
        // never equals VERTICAL.
        val isVertical = (parent.adapter as? ProductAdapterV2)?.orientation == ProductCardOrientation.VERTICAL
        val isLTR = parent.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
        // Only a Boolean true result counts; null or any other value skips the side gap, which
        // goes on the right in left-to-right layouts and on the left otherwise.
        if (spacingPredicate.invoke(parent, isVertical == true, view) == true) {
            if (isLTR) {
                outRect.right = spacing
            } else {
                outRect.left = spacing
            }
        }
        // Bottom spacing is always applied, whatever spacingPredicate returns.
        outRect.bottom = spacing
    }
}
