/*
 * Shows a tappable row with an icon and a title by inflating view_clickable_row_view into this
 * frame and checking its required children before wrapping them in a DynamicViewBinding. The
 * public setters then reach the children through casts on that binding: trailingView is the title,
 * primaryView the icon and secondaryView the row layout, which is also the inflated root.
 */
package app.sidebar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.product2.AppConfig
import app.ui.binding.DynamicViewBinding
import app.view.inject.InjectableFrameLayout
import com.dorravex.kaiia.R
import injection.ViewUtils
import ui.ViewExtensions

class ClickableRowView(context: Context) : InjectableFrameLayout(context, null, 0, 0, 8) {

    lateinit var binding: DynamicViewBinding

    init {
        val viewToInflate = LayoutInflater.from(context).inflate(R.layout.view_clickable_row_view, this, false)
        addView(viewToInflate)

        // Holds the ID being looked up; the title is searched only once the icon is found, so the
        // exception names the first missing view.
        var missingId = R.id.clickableRowIconView
        val icon = ViewUtils.findChildViewById(R.id.clickableRowIconView, viewToInflate) as ImageView?
        var rowLayout: LinearLayout? = null
        var title: TextView? = null
        if (icon != null) {
            rowLayout = viewToInflate as LinearLayout
            missingId = R.id.clickableRowTitleTextView
            title = ViewUtils.findChildViewById(R.id.clickableRowTitleTextView, viewToInflate) as TextView?
        }
        if (icon == null || rowLayout == null || title == null) {
            // Reports the first required child view that is missing
            throw NullPointerException(
                "Missing required view with ID: " + viewToInflate.resources.getResourceName(missingId)
            )
        }
        binding = DynamicViewBinding(rowLayout, icon, rowLayout, title, 4)
    }

    lateinit var vennConfig: AppConfig

    fun setTextSize(value: Float) {
        (binding.trailingView as TextView).textSize = value
    }

    fun setIcon(resourceId: Int) {
        (binding.primaryView as ImageView).setImageResource(resourceId)
    }

    fun setTitle(title: String) {
        (binding.trailingView as TextView).text = title
    }

    fun setTitle(@StringRes resId: Int) {
        (binding.trailingView as TextView).setText(resId)
    }

    /**
     * Clicks go to the inner row layout rather than to this frame, so the listener fires on taps
     * over the inflated row.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        (binding.secondaryView as LinearLayout).setOnClickListener(listener)
    }

    fun setHeight(value: Int) {
        // The height is set on the row layout, not on this frame.
        ViewExtensions.setHeight(value, binding.secondaryView as LinearLayout)
    }
}
