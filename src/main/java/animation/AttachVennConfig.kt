package animation

import androidx.recyclerview.widget.RecyclerView
import app.navigation.DimensionUtils
import app.product2.VennConfig

/**
 * A product row's list: the config's theme background and list/grid switching (util's
 * attachVennConfig), with the given start/end and top/bottom padding in dp; items scroll under
 * the padding.
 */
fun RecyclerView.attachVennConfig(vennConfig: VennConfig, horizontalPaddingDp: Int, verticalPaddingDp: Int) {
    util.attachVennConfig(this, vennConfig)
    val horizontal = DimensionUtils.dpToPx(horizontalPaddingDp)
    val vertical = DimensionUtils.dpToPx(verticalPaddingDp)
    setPadding(horizontal, vertical, horizontal, vertical)
    clipToPadding = false
}
