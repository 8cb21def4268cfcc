/*
 * Builds a list row that shows only a centered, indeterminate progress spinner tinted with the
 * widget tint color.
 */
package app.products.list

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat as ContextDrawables
import com.dorravex.kaiia.R

class LoadingViewHolder(parent: ViewGroup) :
    ProductBaseViewHolder(FrameLayout(parent.context)) {

    init {
        // The cast holds because the superclass constructor receives the FrameLayout created in
        // this class's constructor call.
        val group = itemView as FrameLayout
        val progressBar = ProgressBar(itemView.context)
        progressBar.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        progressBar.indeterminateTintList = ColorStateList.valueOf(
            ContextDrawables.getColor(
                itemView.context,
                R.color.widgetTintColor
            )
        )
        group.addView(progressBar)
    }
}
