/*
 * Tells ListAdapter how rows changed: both checks call two items equal only when both are
 * ProductRow and their wrapped rows are equal, so any other ListItem never matches. Because
 * identity and content use the same test, a row whose wrapped value compares unequal is treated as
 * one row removed and another inserted, not as one row updated.
 */
package app.products.list

import androidx.recyclerview.widget.DiffUtil

class ProductDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(
        oldItem: ListItem,
        newItem: ListItem
    ): Boolean {
        val oldMapper: ProductRow? = if (oldItem is ProductRow) oldItem else null
        // The data class copy has equal properties, so it does not change the result.
        val oldProduct = oldMapper?.copy()

        val newMapper: ProductRow? = if (newItem is ProductRow) newItem else null
        val newProduct = newMapper?.copy()

        return oldProduct != null &&
                newProduct != null &&
                oldProduct.productRow == newProduct.productRow
    }

    override fun areContentsTheSame(
        oldItem: ListItem,
        newItem: ListItem
    ): Boolean {
        val oldMapper: ProductRow? = if (oldItem is ProductRow) oldItem else null
        val oldProduct = oldMapper?.copy()

        val newMapper: ProductRow? = if (newItem is ProductRow) newItem else null
        val newProduct = newMapper?.copy()

        return oldProduct != null &&
                newProduct != null &&
                oldProduct.productRow == newProduct.productRow
    }
}
