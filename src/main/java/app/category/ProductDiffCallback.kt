package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dorravex.model.api.product.Product

/**
 * Provides a calculation of the difference between two Product objects to update the UI accordingly.
 */
class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {

    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Contents count as equal only when the two Product objects are equal, so changes to other
     * fields of the same product produce a change update.
     */
    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem == newItem
    }
}
