/*
 * Plain text list row that fills the parent's width and wraps its height.
 */
package app.brands.list

import android.view.ViewGroup
import android.widget.TextView

class TextViewHolder(parent: ViewGroup) : BaseViewHolder(TextView(parent.context)) {
    init {
        itemView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
    }
}
