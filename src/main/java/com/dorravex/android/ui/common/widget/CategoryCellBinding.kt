package com.dorravex.android.ui.common.widget

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of a category cell (layout view_category_cell): the frame it is inflated into, the
 * clickable layout, the cell's image and its title (the trailing text). The cell styles them in
 * setup; the discover menu fills and clicks them.
 */
class CategoryCellBinding(
    @JvmField val rootLayout: FrameLayout,
    @JvmField val clickableLayout: ConstraintLayout,
    @JvmField val imageView: ImageView,
    @JvmField val trailingView: TextView
) {
    /** The clickable layout, the view the cell's background and height multiplier go on. */
    val primaryView: ConstraintLayout
        get() = clickableLayout
}
