/*
 * Shows a titled row whose content area can be expanded or collapsed with an animation. Init
 * inflates view_expandable_row_view, checks for the row layout, the title and the content frame,
 * and wraps them in a ProductCornerBinding whose fields the setters cast back: newProductTag is
 * the title, component the row layout, onSaleTag the content frame and outOfStockTag the inflated
 * root. setExpandableContent fills the frame, and setExpandCollapse animates the change in its
 * visibility.
 */
package app.sidebar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.product2.AppConfig
import app.ui.binding.ProductCornerBinding
import app.ui.binding.newProductTag
import app.ui.binding.onSaleTag
import app.ui.binding.outOfStockTag
import app.view.inject.InjectableFrameLayout
import com.dorravex.kaiia.R
import injection.ViewUtils
import androidx.transition.TransitionManager
import ui.ViewExtensions

class ExpandableRowView(context: Context) : InjectableFrameLayout(context, null, 0, 0, 10) {

    lateinit var binding: ProductCornerBinding

    init {
        val viewToInflate = LayoutInflater.from(context).inflate(R.layout.view_expandable_row_view, this, false)
        addView(viewToInflate)

        var missingId = R.id.clickableRowLayout
        val rowLayout = ViewUtils.findChildViewById(R.id.clickableRowLayout, viewToInflate) as LinearLayout?
        var title: TextView? = null
        var content: FrameLayout? = null
        // Each lookup runs only after the previous one succeeded, so missingId ends on the first
        // ID that came back null and the exception names that view.
        if (rowLayout != null) {
            missingId = R.id.clickableRowTitleTextView
            title = ViewUtils.findChildViewById(R.id.clickableRowTitleTextView, viewToInflate) as TextView?
            if (title != null) {
                missingId = R.id.expandableContent
                content = ViewUtils.findChildViewById(R.id.expandableContent, viewToInflate) as FrameLayout?
            }
        }
        if (rowLayout == null || title == null || content == null) {
            // Reports the first required child view that is missing
            throw NullPointerException(
                "Missing required view with ID: " + viewToInflate.resources.getResourceName(missingId)
            )
        }
        // The inflated root is cast to LinearLayout and passed to the binding twice.
        val root = viewToInflate as LinearLayout
        binding = ProductCornerBinding(root, rowLayout, title, content, root, 2)
    }

    lateinit var vennConfig: AppConfig

    fun setTextSize(value: Float) {
        (binding.newProductTag as TextView).textSize = value
    }

    fun setTitle(title: String) {
        (binding.newProductTag as TextView).text = title
    }

    fun setTitle(@StringRes resId: Int) {
        (binding.newProductTag as TextView).setText(resId)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        (binding.component as LinearLayout).setOnClickListener(listener)
    }

    fun setHeight(value: Int) {
        ViewExtensions.setHeight(value, binding.component as LinearLayout)
    }

    /**
     * Clears the content frame first so it holds only the newest view, which then fills the
     * frame's width and takes its own height.
     */
    fun setExpandableContent(viewToExpand: View) {
        (binding.onSaleTag as FrameLayout).removeAllViews()
        val params = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        (binding.onSaleTag as FrameLayout).addView(viewToExpand, params)
    }

    fun setExpandCollapse(expand: Boolean) {
        // This must run before the visibility change: it records the root's current layout so that
        // the next change under it is animated rather than applied at once.
        TransitionManager.beginDelayedTransition(binding.outOfStockTag as LinearLayout, null)
        ViewExtensions.setExpanded(binding.onSaleTag as FrameLayout, expand)
    }

    /** Expands or collapses the row's content (the discover menu toggles it on each tap). */
    fun setIsExpanded(expand: Boolean) = setExpandCollapse(expand)

    /** Whether the row's content shows; it starts collapsed (layout view_expandable_row_view). */
    fun isExpanded(): Boolean = (binding.onSaleTag as FrameLayout).visibility == View.VISIBLE
}
