package app.grid

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.ProductDiffCallback
import app.products.list.ProductCellHolders as AppActions
import app.products.list.LayoutDimension
import app.products.list.ProductCellViewHolder
import app.util.collections.ListUtils
import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.product.ProductCellConfig

/**
 * Items are Products, as ProductDiffCallback compares them; a "loading" Product marks the
 * placeholder.
 */
class ProductAdapter : ListAdapter<Product, RecyclerView.ViewHolder>(ProductDiffCallback()) {

    fun setLoadingVisible(visible: Boolean) {
        submitList(
            if (visible) {
                // The loading marker is a Product with id "loading", placed at the end.
                currentList + Product(id = "loading")
            } else {
                // Drops every marker, so a single hide undoes repeated show calls.
                currentList.filter { (it as Product).id != "loading" }
            }
        )
    }

    /**
     * Appends a page of products after those shown; postAction runs once the list holds them.
     */
    fun addList(items: List<Product>, postAction: () -> Unit = {}) {
        submitList(currentList + items) { postAction() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only product cells bind data; the placeholder has nothing to bind.
        when (getItemViewType(position)) {
            1 -> {
                holder as ProductCellViewHolder
                val product = getItem(position) as Product
                holder.productCellView.bindProduct(product, ProductCellConfig())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            1 ->
                AppActions.createProductCellHolder(
                    parent,
                    LayoutDimension.Width,
                    null,
                    null
                )

            else ->
                LoadingPlaceholderViewHolder(parent)
        }

    // 1: product cell, 2: loading placeholder
    override fun getItemViewType(position: Int): Int {
        // The bounds check sends positions past itemCount to the placeholder type instead of
        // calling getItem.
        return if (position < itemCount && (getItem(position) as Product).id != "loading") {
            1
        } else {
            2
        }
    }
}
