/*
 * Wraps one TextView inflated from view_sub_menu_item in a frame. The binding holds it in both
 * slots, and setTitle and click listeners both go to it.
 */
package app.sidebar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.TwoTextBinding
import com.dorravex.kaiia.R

class SubMenuItemView(context: Context) : FrameLayout(context, null, 0, 0) {
    lateinit var binding: TwoTextBinding

    init {
        // A null root drops the XML root's layout_ attributes, so addView gives default
        // FrameLayout params; the root must be a TextView or the cast throws.
        val view = LayoutInflater.from(this.context).inflate(R.layout.view_sub_menu_item, null, false)
            ?: throw NullPointerException("rootView")
        val textView = view as TextView
        addView(textView)
        binding = TwoTextBinding(textView, textView)
    }

    fun setTitle(title: String) {
        binding.subtitleView.text = title
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.subtitleView.setOnClickListener(listener)
    }
}
