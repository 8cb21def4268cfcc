package app.brands.list

import android.view.View

/**
 * One listener class serves both row targets. The type chooses which callback receives the state.
 */
class ItemClickListener(
    val viewHolder: IconItemViewHolder,
    val item: ItemRow,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0 is the icon button; any other type is a click on the row itself.
        when (type) {
            0 -> viewHolder.onIconClicked(item.state)
            else -> viewHolder.onClick(item.state)
        }
    }
}
