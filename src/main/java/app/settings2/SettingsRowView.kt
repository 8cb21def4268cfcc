/*
 * Row view for settings. It inflates view_setting_row as its only child, requires
 * settingsRowTextView and wraps both in a ContainerBinding. Clicks and text go to the inflated
 * layout rather than to this outer frame.
 */
package app.settings2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.ViewFinder
import app.ui.binding.ContainerBinding
import com.dorravex.kaiia.R

class SettingsRowView(context: Context) : FrameLayout(context, null, 0, 0) {
    lateinit var binding: ContainerBinding

    init {
        // Inflated without attaching, then added with addView, so the layout root becomes this
        // view's single child.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_setting_row, this, false)
        addView(view)
        val settingsRowTextView = ViewFinder.findChildViewById(R.id.settingsRowTextView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settingsRowTextView))
        val layout = view as FrameLayout
        binding = ContainerBinding(layout, settingsRowTextView, layout)
    }

    /**
     * Sets the listener on the inflated root, not on this outer FrameLayout.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    /**
     * Throws ClassCastException if secondaryView is not a TextView.
     */
    fun setText(text: String) {
        (binding.secondaryView as TextView).text = text
    }
}
