/*
 * Sealed common type for the holders ProductAdapterV2 creates, such as loading and card holders.
 */
package app.products.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class ProductBaseViewHolder(itemView: View):
    RecyclerView.ViewHolder(itemView)
