/*
 * Holds a TextView created in code, sized to full width and content height, for the list's header
 * row.
 */
package app.brands.list

import android.view.ViewGroup
import android.widget.TextView

class HeaderViewHolder(parent: ViewGroup) : BaseViewHolder(TextView(parent.context)) {
    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
