/*
 * Tells DiffUtil when two posts are the same row and when that row must be redrawn.
 */
package app.pridevan

import androidx.recyclerview.widget.DiffUtil
import app.network2.ShoppableInstagramPost

class InstagramPostDiffCallback : DiffUtil.ItemCallback<ShoppableInstagramPost>() {

    /**
     * Identity is the image URL, so posts sharing a URL count as one row.
     */
    override fun areItemsTheSame(oldItem: ShoppableInstagramPost, newItem: ShoppableInstagramPost): Boolean {
        return oldItem.imageUrl == newItem.imageUrl
    }

    override fun areContentsTheSame(oldItem: ShoppableInstagramPost, newItem: ShoppableInstagramPost): Boolean {
        return oldItem == newItem
    }
}
