/*
 * Builds one brand row in code: a horizontal LinearLayout, a label and an icon button. The two
 * callbacks are stored here for ItemClickListener to call, with type 0 for the icon and any other
 * type for the row. The holder keeps no brand state, so the same holder can be rebound to any
 * BrandState.
 */
package app.brands.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.DimensionUtils
import com.dorravex.presentation.brands.BrandState

class IconItemViewHolder(
    parent: ViewGroup,
    val onIconClicked: (BrandState) -> Unit,
    val onClick: (BrandState) -> Unit,
) : BaseViewHolder(LinearLayout(parent.context)) {
    /**
     * A weight of 1 makes the label take the width left after the icon button, which keeps the
     * button at the end of the row.
     */
    val label: TextView = TextView(itemView.context).also {
        it.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f,
            )
    }
    val iconButton: ImageButton = ImageButton(itemView.context).also {
        it.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        // This replaces the button's default background with a transparent GradientDrawable, so
        // only the icon is drawn.
        it.background =
            GradientDrawable().also { shape ->
                shape.setColor(Color.TRANSPARENT)
                shape.cornerRadius = DimensionUtils.dpToPx(0).toFloat()
                shape.setStroke(DimensionUtils.dpToPx(0).toInt(), Color.TRANSPARENT)
            }
    }

    /**
     * Width matches the parent and height wraps the content. Start and vertical-centre gravity
     * keep the label and icon aligned on one line.
     */
    init {
        itemView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        (itemView as LinearLayout).gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
}
